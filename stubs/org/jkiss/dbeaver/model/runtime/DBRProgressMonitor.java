// Stand-in for the host API.
package org.jkiss.dbeaver.model.runtime;

public interface DBRProgressMonitor
{
}
