package app.editor.click;

import android.view.View;

import app.undo.Action;
import app.undo.ActionList;
import app.undo.EditHistory;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Steps one entry forward in the edit history, skipping a node whose key differs so a paired entry
 * is replayed as one step.
 */
public class RedoClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public RedoClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Direction 1 tells the history that actions are being replayed forward.
        activity.historyDirection = 1;
        EditHistory history=activity.editHistory;
        // stays null if there is no next Action
        Action nextAction = null;
        ActionList list=history.history;
        ActionList.Node currentNode = list.tail;

        if (currentNode.next != null) {
            list.tail = currentNode.next;
            // Size tracks the tail position, so it must move in step with every tail change.
            list.size += 1;

            // when the keys differ, move one node further
            // (a node of another view differs too: it starts another pair)
            if(currentNode.action.key.equals(list.tail.action.key) && currentNode.action.view == list.tail.action.view){
                nextAction = list.tail.action;
            }else if(list.tail.next != null){
                // Second step forward; size grows again to stay matched with the tail.
                list.size += 1;
                list.tail = list.tail.next;
                nextAction = list.tail.action;
            }else {
                // A differing key with no further node: that node is the change to redo.
                nextAction = list.tail.action;
            }
        }else {
            nextAction = null;
        }
        // A null action means nothing to redo; the buttons are still refreshed below.
        history.applyAction(nextAction);
        history.updateButtons();
    }
}
