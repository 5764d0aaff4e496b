/*
 * Implements the file-shell service on the local file system, keeping a working directory (pwd)
 * and the previous one (lastPath) as mutable per-instance state. Every path argument goes through
 * toAbsPath, which resolves relative paths against pwd() and canonicalizes them, so a cd changes
 * how all later calls resolve their paths. Each public operation rethrows ServiceException
 * subclasses unchanged and wraps any other exception in a ServiceException. list builds
 * FilePathType and FolderPathType entries, taking mime types from a static extension table, and
 * describe finds files by reusing list. isPendingServerRestart, describeService and readAsZip
 * throw on every call.
 */
package oracle.cloudlogic.javaservice.common.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;
import oracle.cloudlogic.javaservice.types.PathType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class FileAccessShellServiceImpl implements FileAccessShellService{

	/**
	 * The constructor reassigns this in both of its branches, so this initializer never survives
	 * construction.
	 */
	private String pwd  =new File("./").getAbsolutePath();
	/**
	 * The constructor sets this equal to pwd, so calling cd() before any cd(String) leaves the
	 * directory unchanged.
	 */
	private String lastPath = null;
	
	/**
	 * Keys are lowercase extensions without the dot; the "*" entry is the fallback for unknown or
	 * missing extensions.
	 */
	static Map<String,String> mimeTypes = new HashMap<String, String>();
	static{
		mimeTypes.put("*", "application/octet-stream");
		mimeTypes.put("asf", "video/x-ms-asf");
		mimeTypes.put("txt","text/plain");
		mimeTypes.put("xml", "text/xml");
		mimeTypes.put("asr", "video/x-ms-asf");
		mimeTypes.put("asx", "video/x-ms-asf");
		mimeTypes.put("au", "audio/basic");
		mimeTypes.put("avi", "video/x-msvideo");
		mimeTypes.put("c", "text/plain");
		mimeTypes.put("cer", "application/x-x509-ca-cert");
		mimeTypes.put("csh", "application/x-csh");
		mimeTypes.put("css", "text/css");
		mimeTypes.put("svg", "image/svg+xml");
		mimeTypes.put("swf", "application/x-shockwave-flash");
		mimeTypes.put("tgz", "application/x-compressed");
		mimeTypes.put("xpm", "image/x-xpixmap");
		mimeTypes.put("xwd", "image/x-xwindowdump");
		mimeTypes.put("z", "application/x-compress");
		mimeTypes.put("zip", "application/zip");		
	}
	/**
	 * Resolves the mime type from the file extension, octet-stream if unknown.
	 * 
	 * @param path
	 * @return mime type
	 */
	private String toMimeType(String path){
		// A null path is treated as empty, so it ends up in the "*" fallback.
		if(path == null) path ="";
		int last = path.lastIndexOf(".");
		String ext = null;
		// Example: "Report.TXT" gives ext "TXT", lowercased to "txt", which maps to text/plain;
		// "file." gives an empty ext, which has no entry and falls back to octet-stream.
		if(last >=0){
			ext = path.substring(last+1,path.length());
		}else{
			ext ="*";
		}
		String ret = mimeTypes.get(ext.toLowerCase());
		if(ret == null) return mimeTypes.get("*");
		else return ret;
	}
	
	/**
	 * 
	 * @param root working directory, current directory if null
	 */
	public FileAccessShellServiceImpl(String root){
		// A null root means the process's current directory; either way the path is made absolute.
		if(root ==  null){
			pwd = new File("./").getAbsolutePath();
		}else{
			pwd = new File(root).getAbsolutePath();
		}
		lastPath = pwd;
	}
	
	/**
	 * Not implemented.
	 * 
	 * @throws ServiceException always
	 */
	public boolean isPendingServerRestart() throws ServiceException {
		throw new ServiceException("Unimplemented...");
	}
        
    public UserInstanceType describeService() throws ServiceException {
    	throw new ServiceException("Unimplemented...");
    }
	
	/**
	 * {@inheritDoc}
	 */
	public String pwd() {
		// The stored pwd normally has no trailing separator, so "/home/u" is returned as
		// "/home/u/"; a root such as "/" is returned unchanged.
		if(!pwd.endsWith(File.separator)){
			return pwd+File.separator;
		}
		return pwd;
	}

	/**
	 * 
	 * @param path
	 * @return true if the path exists
	 */
	private boolean exists(String path){
		return (new File(path)).exists();
	}
	
	/**
	 * 
	 * @param path
	 * @return true if the path is a directory
	 */
	private boolean isDir(String path){
		return (new File(path)).isDirectory();
	}

	
	/**
	 * {@inheritDoc}
	 */
	public void cd(String newDir) throws ServiceException {
            // Any path that is not an existing directory, including one that does not exist at
            // all, is rejected with ResourcePermissionException.
            try{
		String path = toAbsPath(newDir);
		if(!isDir(path)){
                    throw new ResourcePermissionException(newDir, "path", "Path "+path+" is not a directory");
		}else{
                    // lastPath is saved before pwd changes, which is what lets cd() go back to the
                    // previous directory.
                    lastPath = pwd;
                    pwd = path;
		}
            }catch(ServiceException se){
            	throw se;
            }catch(Exception e){
            	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
            }
	}

	/**
	 * {@inheritDoc}
	 */
	public void cd() throws ServiceException {
        // This toggles between two directories: after cd("A") then cd("B"), lastPath is A and pwd
        // is B; cd() then sets lastPath to B and pwd to A.
        cd(lastPath);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<? extends PathType> list() throws ServiceException {		
        // Passes the absolute pwd field, which toAbsPath resolves to itself.
        return list(pwd);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<? extends PathType> list(String dir) throws ServiceException {
            try{        		
        		String path = toAbsPath(dir);
                List<PathType> list = new ArrayList<PathType>();
                // If the path is a file, the result holds one entry with its full absolute path;
                // entries in a directory listing carry only their bare names.
                if(!exists(path)){
                	throw new UnknownResourceException(path, "path");
                }
                if(!isDir(path)){
                	File local = new File(path);
	                FilePathType filetype = new FilePathType();
	        		filetype.setPath(path);
	        		filetype.setMimeType(toMimeType(local.getName()));
	        		// The file length in bytes is stored as a decimal string.
	        		filetype.setInteger(String.valueOf(local.length()));
	        		filetype.setModifiedOn(new Date(local.lastModified()));
	        		list.add(filetype);
                	return list;
                }
                File[] listlocals = (new File(path)).listFiles();                
                for(File f : listlocals){
                    if(f.isDirectory()){
                        FolderPathType dirtype = new FolderPathType();
                        dirtype.setPath(f.getName());
                        list.add(dirtype);
                    }else{
                        FilePathType filetype = new FilePathType();
                        filetype.setPath(f.getName());
                        filetype.setMimeType(toMimeType(f.getName()));
                        filetype.setInteger(String.valueOf(f.length()));
                        filetype.setModifiedOn(new Date(f.lastModified()));
                        list.add(filetype);
                    }
                }
               return list;
            }catch(ServiceException se){
            	throw se;
            }catch(Exception e){e.printStackTrace();
            	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
            }
	}

	/**
	 * Resolves the path against the working directory and strips trailing dots.
	 * 
	 * @param path
	 * @return canonical absolute path
	 * @throws Exception 
	 */
	private String toAbsPath(String path) throws Exception{
		// A null path resolves to the working directory.
		if(path == null) path = pwd();
		File file = null;
		if( path.startsWith(File.separator) || (new File(path)).isAbsolute()){
			file = new File(path);
		}else{
			file = new File(pwd(),path);
		}
		// getCanonicalPath collapses "." and ".." segments, and the loop then trims any trailing
		// dots, e.g. "/tmp/notes.." becomes "/tmp/notes".
		String ret =  file.getAbsoluteFile().getCanonicalPath();
		while(ret.endsWith(".")){
			ret = ret.substring(0, ret.length()-1);
		}
		return ret;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public PathType describe(String path) throws ServiceException {
            try{
        		path = toAbsPath(path);
                // A directory comes back with its full absolute path; for a file, the matching
                // entry from list is returned with whatever path list gave it.
                if(isDir(path)){
                    FolderPathType folder = new FolderPathType();
                    folder.setPath(path);
                    return folder;
                }else{
	                String name = (new File(path)).getName();
	                // Lists path + "/.." as resolved by toAbsPath and matches entries by bare file
	                // name; if no entry matches, the code below throws UnknownResourceException.
	                List<? extends PathType> list = list(path+"/..");
	                for(PathType p : list){
	                    if((new File(p.getPath())).getName().equals(name)){
	                        return p;
	                    }
	                }
	                throw new UnknownResourceException(path, "path");
                }
            }catch(ServiceException se){
            	throw se;
            }catch(Exception e){
            	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
            }
	}

	/**
	 * {@inheritDoc}
	 */
	public void mkdir(String dir) throws ServiceException {
            try{
        		dir = toAbsPath(dir);
                // Any existing path, file or directory, is reported as a duplicate; mkdirs also
                // creates missing parent directories.
                if(exists(dir)){
                    throw new DuplicateResourceException(dir, "path");
                }
                if(!(new File(dir)).mkdirs()){
                    throw new ServiceException("Unable to create path."+dir);
                }
            }catch(ServiceException se){
            	throw se;
            }catch(Exception e){
            	throw new ServiceException("Unexpected exception",null, e);
            }
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(String dir, boolean recursive) throws ServiceException {
		try{
			dir = toAbsPath(dir);
			if(!exists(dir)){
				throw new UnknownResourceException(dir, "path");
			}
			// Non-recursive delete uses File.delete, which fails on a non-empty directory;
			// recursive delete hands the work to CommonUtils.deleteFolder.
			if(!recursive){
				if(!(new File(dir)).delete()){
					throw new ServiceException("Unable to delete path.");
				}
			}else{
				if(!CommonUtils.deleteFolder(new File(dir))){
					throw new ServiceException("Unable to delete path.");
				}
			}
		}catch(ServiceException se){
        	throw se;
        }catch(Exception e){
        	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
        }
	}

	/**
	 * {@inheritDoc}
	 */
	public InputStream read(String path) throws ServiceException {
		try{
			path = toAbsPath(path);
			// The directory check runs before the existence check. The caller owns the returned
			// stream and must close it.
			if(isDir(path)){
        		throw new ResourcePermissionException(path, "path", "Not a file");
        	}			
			if(!exists(path)){
        		throw new UnknownResourceException(path, "path");
			}
        	return new FileInputStream(path);
		}catch(ServiceException se){
        	throw se;
        }catch(Exception e){
        	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
        }
	}


	public void write(String path, InputStream in,boolean force)  throws ServiceException {
		try{ 
			path = toAbsPath(path);
			if(isDir(path)){
        		throw new ResourcePermissionException(path, "path", "Not a file");
        	}
			// Here force only decides whether missing parent directories are created before
			// CommonUtils.writeToFile runs.
			if(force && !(new File(path)).getParentFile().exists()){
				if(!(new File(path)).getParentFile().mkdirs()){
	    			throw new ServiceException("Unable to create path."+path);
	        	}
			}
			CommonUtils.writeToFile((new File(path)), in);
        }catch(ServiceException se){
        	throw se;
        }catch(Exception e){
        	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
        }
	}
	
	/**
	 * Not implemented.
	 *
	 * @param path
	 * @throws ServiceException always
	 */
	public InputStream readAsZip(String path) throws ServiceException {
		throw new ServiceException("Unimplemented...");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void rename(String sourcepath, String destination, boolean override) throws ServiceException {
		try{
			sourcepath = toAbsPath(sourcepath);
			destination = toAbsPath(destination);
        	if(!(new File(sourcepath)).exists()){
        		throw new UnknownResourceException(sourcepath, "path");
        	}
			// If the destination is an existing directory, the source moves into it under its own
			// name, e.g. rename("a.txt", "docs") targets docs/a.txt; the duplicate check then
			// applies to that new target.
			if((new File(destination)).exists()){
				if((new File(destination)).isDirectory()){
					destination = (new File(destination,(new File(sourcepath)).getName())).getAbsolutePath();
				}
				if(!override && (new File(destination)).exists()){
					throw new DuplicateResourceException(destination, "path");
				}
			}
        	if(!(new File(sourcepath)).renameTo(new File(destination))){
       			throw new ServiceException("Unable to delete path.");
        	}
        }catch(ServiceException se){
        	throw se;
        }catch(Exception e){
        	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
        }
	}

	/**
	 * {@inheritDoc}
	 */
	public void copy(String sourcepath, String destination, boolean override) throws ServiceException {
		try{
			sourcepath = toAbsPath(sourcepath);
			destination = toAbsPath(destination);
        	if(!(new File(sourcepath)).exists()){
        		throw new UnknownResourceException(sourcepath, "path");
        	}
			// Copying into a directory is allowed only for a plain-file source; a directory source
			// is rejected with UnknownResourceException.
			if((new File(destination)).isDirectory()){
				if(!(new File(sourcepath)).isFile()){
					throw new UnknownResourceException(sourcepath, "path");
				}
				destination = (new File(destination,(new File(sourcepath)).getName())).getAbsolutePath();
			}
			// Without override, an existing target file, including dir/name when copying into a
			// directory, raises DuplicateResourceException.
			if(!override && (new File(destination)).exists()){
				throw new DuplicateResourceException(destination, "path");
			}
        	CommonUtils.writeToFile(new File(destination), new File(sourcepath));
        }catch(ServiceException se){
        	throw se;
        }catch(Exception e){
        	throw new ServiceException("Unexpected exception:"+e.getMessage(),null, e);
        }
	}
}
