package oracle.cloud.localextension.api;

import java.util.List;

/**
 * Interface class for extending the functionality of CLI
 */
public interface LocalExtensionManager {

	/**
	 * Gets the load balancer url to be used for the deployment. This is
	 * optional, so implementations can return null.
	 * 
	 * @return the load balancer url, or null
	 */
	public String getLoadbalancerUrl();

	/**
	 * Gets the list of deploy targets for deployment. Returning null/empty list would
	 * deploy the Application to the default deploy target i.e. the first cluster in the domain or,
	 * when there is no cluster, the servers of the domain.
	 * 
	 * @param appName
	 * @return List of deploy-target names.
	 */
	public List<String> getDeployTargets(String appName);

}
