/*
 * Holds the history steps as a doubly linked list of Action nodes with head, tail and a size count
 * that the owning code keeps up to date itself. toString lists each node's key and value in order
 * from head.
 */
package app.undo;

public class ActionList {

    public Node head;
    public Node tail;
    public int size;

    public static class Node {

        public Action action;
        public Node next = null;
        public Node previous = null;

        public Node(Action action) {
            this.action = action;
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append('{');

        Node current = head;
        while (current != null) {
            result.append(String.format("%s=%s", current.action.key, current.action.value));
            current = current.next;
            if (current != null) {
                result.append(',').append(' ');
            }
        }

        result.append('}');
        return result.toString();
    }
}
