/*
 * Dialog button listener that runs a stored Kotlin action when a button is clicked, whichever
 * dialog and button index fired it.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

// Action click listener.
public final class ActionClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final Function0 action;

    public ActionClickListener(Function0 action, int type)
    {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // Every case, default included, makes the same single invoke call, so the type value never
        // changes what a click does.
        switch (this.type)
        {
            case 0:
                this.action.invoke();
                break;

            case 1:
                this.action.invoke();
                break;

            case 2:
                this.action.invoke();
                break;

            default:
                this.action.invoke();
                break;
        }
    }
}
