package oracle.cloudlogic.javaservice.common.api.service.async.library;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LibType;
import oracle.cloudlogic.javaservice.types.LibraryType;

/**
 * User shared library management related operations
 * Each operation returns a job instance which could be used to access job logs.
 */
public interface AsyncUserSharedLibraryService extends BasicService {
    /**
     *
     * @param archive shared library archive
     * @param archiveType archive type
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType installUserSharedLibraryAsync(InputStream archive, LibType archiveType, String libraryName,
                                          String libraryVersion, String libraryType)
        throws ServiceException;

    /**
     *
     * @param archive shared library archive
     * @param libraryName library name
     * @param libraryVersion library version
     * @param libraryType library type
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType updateUserSharedLibraryAsync(InputStream archive, String libraryName, String libraryVersion,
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
    JobType deleteUserSharedLibraryAsync(String libraryName, String libraryVersion, String libraryType)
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
    List<LibraryType> listUserSharedLibraries(String libraryName, String libraryVersion, String libraryType)
        throws ServiceException;
}
