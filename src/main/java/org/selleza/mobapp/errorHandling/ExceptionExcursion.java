/*
 * Checked exception carrying a message; the date managers throw it for invalid input.
 */
package org.selleza.mobapp.errorHandling;

@Deprecated
public class ExceptionExcursion extends Exception {
    public ExceptionExcursion(String message) {
        super(message);
    }
}
