/*
 * Adapts the Cassandra data source to Azure Cosmos DB. Cluster setup is refused unless a local
 * datacenter provider property is set, and only then does it continue in the parent. The driver
 * config builder gets fixed pool, timeout, reconnection and metadata options. SSL is always
 * requested through the registered Cassandra SSL handler, and permission support is reported as
 * absent.
 */
package com.renritor.db.cosmos.cassandra.model;

import com.datastax.oss.driver.api.core.config.DefaultDriverOption;
import com.datastax.oss.driver.api.core.config.ProgrammaticDriverConfigLoaderBuilder;
import com.datastax.oss.driver.internal.core.connection.ConstantReconnectionPolicy;
import com.renritor.db.cassandra.model.CasDataSource;

import java.time.Duration;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.net.DBWHandlerConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.registry.network.NetworkHandlerDescriptor;
import org.jkiss.dbeaver.registry.network.NetworkHandlerRegistry;
import org.jkiss.utils.CommonUtils;

/**
 * Azure Cosmos DB data source
 */
public class CasCosmosDataSource extends CasDataSource
{
    private static final Log log = Log.getLog(CasCosmosDataSource.class);

    public CasCosmosDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException
    {
        super(monitor, container);
    }

    @Override
    public void initializeCluster(DBRProgressMonitor monitor) throws DBException {
        DBPConnectionConfiguration conConfig = getContainer().getActualConnectionConfiguration();
        // The check runs before the parent call, so a missing or empty datacenter value fails with
        // a DBException before any cluster setup starts.
        if (CommonUtils.isEmpty(conConfig.getProviderProperty("@dbeaver-cas.net.datacenter@"))) {
            throw new DBException("Available Azure region should be specified in a local datacenter field");
        }
        super.initializeCluster(monitor);
    }

    protected void adjustProviderDriverSettings(
            ProgrammaticDriverConfigLoaderBuilder configBuilder)
    {
        // Ten connections per local and per remote node, a 90-second request timeout and a
        // constant reconnection delay are set. Turning off the token map stops the driver from
        // building token-to-replica metadata.
        configBuilder
            .withInt(DefaultDriverOption.CONNECTION_POOL_LOCAL_SIZE, 10)
            .withInt(DefaultDriverOption.CONNECTION_POOL_REMOTE_SIZE, 10)
            .withDuration(DefaultDriverOption.REQUEST_TIMEOUT, Duration.ofSeconds(90))
            .withClass(DefaultDriverOption.RECONNECTION_POLICY_CLASS, ConstantReconnectionPolicy.class)
            .withBoolean(DefaultDriverOption.METADATA_TOKEN_MAP_ENABLED, false);

    }

    @Override
    public DBWHandlerConfiguration getCustomSSLConfiguration(DBRProgressMonitor monitor, DBPConnectionConfiguration connectionInfo) {
        // If the handler descriptor is missing, this logs a warning and returns null rather than
        // throwing. Otherwise it builds a new SSL configuration for this container and enables it,
        // whatever settings are passed in.
        NetworkHandlerDescriptor sslHD = NetworkHandlerRegistry.getInstance().getDescriptor("cassandra_ssl");
        if (sslHD == null) {
            log.warn("No Cassandra SSL handler descriptor found");
            return null;
        }
        DBWHandlerConfiguration sslConfig = new DBWHandlerConfiguration(sslHD, getContainer());
        sslConfig.setEnabled(true);
        return sslConfig;
    }

    @Override
    public boolean supportsPermissions() {
        return false;
    }

}
