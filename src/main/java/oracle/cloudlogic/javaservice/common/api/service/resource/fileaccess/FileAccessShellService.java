package oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.PathType;

/**
 * Role:-
 *  Common interface for any shell service, this provides functionality for shell interface
 *  like usage, local files and folders management.
 */
public interface FileAccessShellService extends ResourceService {

	/** This represent the not allowed characters in the input list of command */
    public static final char[] not_allowed_chars = {'*', ',', '#', ':', '?', '!', '[', ']', '(', ')', '{', '}', '<', '>','%','@','$'};

    /**
     * Print the working directory.
     * 
     * @return working directory.
     */
    public String pwd();

    /**
     * Change the working directory to the given path, if the path is relative
     * then it is absolute to the current working directory, else it directly
     * considered to be an absolute path.
     * 
     * @param newDir
     * @throws ServiceException
     */
    public void cd(String newDir) throws ServiceException;

    /**
     * Rename or move the source path to the destination path.
     * 
     * @param sourcepath
     * @param destination
     * @param override
     * @throws ServiceException
     */
    public void rename(String sourcepath, String destination, boolean override) throws ServiceException;
    
    /**
     * Copy the source path to the destination path.
     * 
     * @param sourcepath
     * @param destination
     * @param override
     * @throws ServiceException
     */
    public void copy(String sourcepath, String destination, boolean override) throws ServiceException;

    /**
     * Move to last present working directory.
     * 
     * @throws ServiceException
     */
    public void cd() throws ServiceException;

    /**
     * get a listing of resources in the current directory.
     * 
     * @return directory listing
     * @throws ServiceException
     */
    public List<? extends PathType> list() throws ServiceException;

    /**
     * get a listing of resources in the given directory, if the path is
     * relative then it is absolute to the current working directory, else it
     * directly considered to be an absolute path.
     * 
     * @param dir
     * @return directory listing
     * @throws ServiceException
     */
    public List<? extends PathType> list(String dir) throws ServiceException;

    /**
     * Get description of the file or folder, if the path is relative
     * then it is absolute to the current working directory, else it
     * directly considered to be an absolute path.
     * 
     * @param path
     * @return describe
     * @throws ServiceException
     */
    public PathType describe(String path) throws ServiceException;

    /**
     * create a directory in the current working directory.
     * 
     * @param dir
     * @throws ServiceException
     */
    public void mkdir(String dir) throws ServiceException;

    /**
     * delete a directory in the current working directory.
     * 
     * @param dir
     * @param recursively
     * @throws ServiceException
     */
    public void delete(String dir, boolean recursively) throws ServiceException;

    /**
     * Read contents of the file, if the path is relative
     * then it is absolute to the current working directory, else it
     * directly considered to be an absolute path.
     * 
     * @param path
     * @return contents of the file
     * @throws ServiceException
     */
    public InputStream read(String path) throws ServiceException;
    
    /**
     * Read contents of the given path as a zip archive.
     *
     * @param path
     * @return zipped contents
     * @throws ServiceException 
     */
    public InputStream readAsZip(String path) throws ServiceException;
    
    /**
     * Save the contents to the file, if the path is relative
     * then it is absolute to the current working directory, else it
     * directly considered to be an absolute path.
     * 
     * @param path
     * @param content 
     * @param overwrite 
     * @throws ServiceException 
     */
    public void write(String path, InputStream content, boolean overwrite) throws ServiceException;
}
