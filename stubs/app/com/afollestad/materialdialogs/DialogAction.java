// Stand-in for material-dialogs 0.9's DialogAction (com.afollestad.materialdialogs): the three action
// buttons of a dialog. See GravityEnum for why this is a stand-in.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
