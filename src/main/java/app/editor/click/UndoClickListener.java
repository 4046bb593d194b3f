/*
 * Click handler that steps the edit history's tail backwards, applies the action found there, and
 * then refreshes the undo and redo buttons.
 */
package app.editor.click;

import android.view.View;

import app.undo.Action;
import app.undo.ActionList;
import app.undo.EditHistory;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class UndoClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public UndoClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 marks a backward step; RedoClickListener sets 1.
        activity.historyDirection=0;
        EditHistory history=activity.editHistory;
        // stays null if there is no previous Action
        Action previousAction = null;

        ActionList actionList= history.history;
        ActionList.Node currentNode=actionList.tail;

        if (currentNode.previous != null) {
            actionList.tail = currentNode.previous;
            actionList.size -= 1;

            // when the keys differ, move one node further
            // (a node of another view differs too: it starts another pair)
            if(currentNode.action.key.equals(actionList.tail.action.key) && currentNode.action.view == actionList.tail.action.view){
                // Example: tail at C with B and A before it. If B has C's key and the same view,
                // the tail becomes B, size drops by 1 and B is applied. Otherwise the tail moves
                // on to A, size drops by 2 and A is applied.
                previousAction = actionList.tail.action;
            }else if(actionList.tail.previous != null){
                actionList.size -= 1;
                actionList.tail = actionList.tail.previous;
                previousAction = actionList.tail.action;
            }else {
                // B differs and nothing precedes it, so the tail still moves to B but null is
                // applied, unlike redo, which applies that node.
                previousAction = null;
            }
        }else {
            previousAction = null;
        }

        history.applyAction(previousAction);
        history.updateButtons();
    }
}
