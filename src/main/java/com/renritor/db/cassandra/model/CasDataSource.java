/*
 * Builds a Cassandra driver session from the container's connection settings as soon as the object
 * is constructed. initializeCluster reads host, port and a datacenter provider property. It turns
 * on the driver's default SSL engine factory only when the SSL hook returns an enabled
 * configuration, then lets subclasses add options through adjustProviderDriverSettings before the
 * session is built. Both hooks do nothing here, so the base class never sets an SSL option.
 */
package com.renritor.db.cassandra.model;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.DriverException;
import com.datastax.oss.driver.api.core.config.DefaultDriverOption;
import com.datastax.oss.driver.api.core.config.DriverConfigLoader;
import com.datastax.oss.driver.api.core.config.ProgrammaticDriverConfigLoaderBuilder;
import com.datastax.oss.driver.internal.core.ssl.DefaultSslEngineFactory;

import java.net.InetSocketAddress;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.net.DBWHandlerConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * Cassandra data source
 */
public class CasDataSource
{
    private final DBPDataSourceContainer container;
    private CqlSession session;

    public CasDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException
    {
        this.container = container;
        // Overridden hooks therefore run inside this constructor, before any subclass field
        // initializers have run.
        initializeCluster(monitor);
    }

    public DBPDataSourceContainer getContainer() {
        return container;
    }

    public void initializeCluster(DBRProgressMonitor monitor) throws DBException {
        DBPConnectionConfiguration conConfig = container.getActualConnectionConfiguration();
        ProgrammaticDriverConfigLoaderBuilder configBuilder = DriverConfigLoader.programmaticBuilder();
        DBWHandlerConfiguration sslConfig = getCustomSSLConfiguration(monitor, conConfig);
        if (sslConfig != null && sslConfig.isEnabled()) {
            configBuilder.withClass(DefaultDriverOption.SSL_ENGINE_FACTORY_CLASS, DefaultSslEngineFactory.class);
        }
        // Runs after the SSL option is set and before build, so anything it adds goes into the
        // loader.
        adjustProviderDriverSettings(configBuilder);
        try {
            // A non-numeric port makes Integer.parseInt throw NumberFormatException, which this
            // catch does not convert.
            session = CqlSession.builder()
                .withConfigLoader(configBuilder.build())
                .addContactPoint(new InetSocketAddress(conConfig.getHostName(), Integer.parseInt(conConfig.getHostPort())))
                .withLocalDatacenter(conConfig.getProviderProperty("@dbeaver-cas.net.datacenter@"))
                .build();
        } catch (DriverException e) {
            // Only the driver's message text is carried into the DBException.
            throw new DBException(e.getMessage());
        }
    }

    protected void adjustProviderDriverSettings(ProgrammaticDriverConfigLoaderBuilder configBuilder) {
    }

    public DBWHandlerConfiguration getCustomSSLConfiguration(DBRProgressMonitor monitor, DBPConnectionConfiguration connectionInfo) {
        return null;
    }

    public boolean supportsPermissions() {
        return true;
    }
}
