package oracle.cloudlogic.javaservice.common.api.service;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * Read only shared library management related service operations
 */
public interface ReadonlySharedLibraryService extends BasicService {
    /**
     *
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns a list of managed library information,which match given
     * library name,version and type
     * @throws ServiceException if an error occurs while accessing service
     */
    List<LibraryType> listReadOnlySharedLibraries(String libraryName, String libraryVersion, String libraryType)
        throws ServiceException;
}
