package com.mileren.kim.app.entities;

public class User {
    /** Subscription status of the user of the app. */
    public enum STATUS { BASE, UPGRADE, PREMIUM }
}
