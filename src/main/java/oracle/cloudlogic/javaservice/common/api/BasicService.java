package oracle.cloudlogic.javaservice.common.api;

import oracle.cloudlogic.javaservice.common.api.service.Service;

/**
 * A tag interface whose general purpose is to represent service implementations, which are not the root of the 
 * class/interface hierarchy.
 *
 */
public interface BasicService extends Service {

	
}
