/*
 * Observer callback; implementors react when a subject calls adaugaCec.
 */
package drarilor;

public interface CecListener {
    public void adaugaCec();
}
