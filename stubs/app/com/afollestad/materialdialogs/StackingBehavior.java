// Stand-in for material-dialogs 0.9's StackingBehavior (com.afollestad.materialdialogs): whether the
// action buttons are stacked vertically. See GravityEnum for why this is a stand-in.
package com.afollestad.materialdialogs;

public enum StackingBehavior {
    ALWAYS, ADAPTIVE, NEVER
}
