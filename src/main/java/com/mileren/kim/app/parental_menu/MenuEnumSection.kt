/*
 * Names each parental menu section; menu items carry one as their sectionId.
 */
package com.mileren.kim.app.parental_menu

enum class MenuEnumSection {
    CATALOG,
    WELCOME_PAGE,
    YOUR_BABY,
    KIDZAWARD, TALES_LIST, TIMELIMIT, BABYMODE, STATS, TVSECTION, GALLERY, ACCOUNT,CONTENTS,SHARE,
    WHOWEARE,TERMS,COSTS,PRIVACY,GPDR,CONTACTUS,RESTORE_PURCHASE
}
