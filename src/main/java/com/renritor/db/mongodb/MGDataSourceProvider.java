/*
 * Base for factories that open a MongoDB data source of type T, with subclasses supplying
 * openDataSource. The constructor accepts the class of T but does not keep it.
 */
package com.renritor.db.mongodb;

import com.renritor.db.mongodb.model.MGDataSource;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * MongoDB data source provider
 */
public abstract class MGDataSourceProvider<T extends MGDataSource>
{
    protected MGDataSourceProvider(Class<T> dataSourceClass) {
    }

    public abstract T openDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException;
}
