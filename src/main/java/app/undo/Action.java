/*
 * Pairs a change key with the state value to restore and, when given, the view that state belongs
 * to.
 */
package app.undo;

import android.view.View;

public class Action {
    public String key;
    public Object value;
    public View view;

    public Action(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Action(String key, Object value, View view) {
        this.key = key;
        this.value = value;
        this.view = view;
    }
}
