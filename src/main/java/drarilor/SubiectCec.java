/*
 * Subject contract for registering and notifying CecListener observers.
 */
package drarilor;

import java.util.ArrayList;

public interface SubiectCec {
    /**
     * Implicitly static and final, so all implementors share this one list.
     */
    public ArrayList<CecListener> obs=new ArrayList<CecListener>();
    public void addCecListener(CecListener cecListener);
    public void notifica();
}
