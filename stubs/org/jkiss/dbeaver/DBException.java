// Stand-in for the host API.
package org.jkiss.dbeaver;

public class DBException extends Exception
{
    public DBException(String message) {
        super(message);
    }
}
