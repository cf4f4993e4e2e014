/* Stand-in for the Newton SDK's error type (com.mileren.newton, not published). */
package com.mileren.newton;

public class NewtonError {
    private final String info;

    public NewtonError(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
