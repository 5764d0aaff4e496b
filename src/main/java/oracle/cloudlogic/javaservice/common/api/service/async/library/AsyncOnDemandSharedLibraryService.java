package oracle.cloudlogic.javaservice.common.api.service.async.library;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * On demand share library management related operations.
 * Each operation returns a job instance which could be used to access job logs.
 */
public interface AsyncOnDemandSharedLibraryService {
    /**
     *
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType installOnDemandSharedLibraryAsync(String libraryName, String libraryVersion,
                                              String libraryType)
        throws ServiceException;

    /**
     *
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType deleteOnDemandSharedLibraryAsync(String libraryName, String libraryVersion,
                                             String libraryType)
        throws ServiceException;

    /**
     *
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns a list of managed library information,which match given
     * library name,version and type
     * @throws ServiceException if an error occurs while accessing service
     */
    List<LibraryType> listOnDemandSharedLibraries(String libraryName, String libraryVersion, String libraryType)
        throws ServiceException;
}
