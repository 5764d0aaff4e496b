/*
 * Supplies local deployment settings, read once in the constructor from localextension.properties.
 * The file is looked for in the directory named by the localextension.home system property, or in
 * the user home when that is unset. A missing file leaves both settings null, and a directory or
 * read error is logged as a warning instead of thrown.
 */
package oracle.cloud.micro.api.impl;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.ProcessUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class LocalExtensionManagerDefaultImpl implements LocalExtensionManager{
	public static final String KEY_LOADBALANCER_BASE_URL="KEY_LOADBALANCER_BASE_URL";
	public static final String KEY_DEPLOY_TARGETS="KEY_DEPLOY_TARGETS";

	public LocalExtensionManagerDefaultImpl(){
		String localHome=System.getProperty("localextension.home");
		if(localHome==null)
			localHome=ProcessUtil.getUSER_HOME();
		File props=new File(localHome,"localextension.properties");
		FileInputStream fis=null;
		try{
		if(props.exists()){
			if(props.isFile()){
				fis=new FileInputStream(props);
				Properties p=new Properties();
				p.load(fis);
				url=p.getProperty(KEY_LOADBALANCER_BASE_URL);
				String ts=p.getProperty(KEY_DEPLOY_TARGETS);
				// Comma-separated target names; the list stays null when the key is absent.
				if(ts!=null)
					targets=CloudUtil.parseString(ts, ",", true);
			}else{
				throw new Exception("Not a file.");
			}
		}
		}catch(Exception e){
			Logger.getDEFAULT().printlnThrowable(e);
			Logger.getDEFAULT().printlnWarning("Unable to load local deployment configurations from:"+
					props.getAbsolutePath()+" ->Cause:"+e.getMessage());
		}finally{
			if(fis!=null)
				try {
					fis.close();
				} catch (Exception e) {
					Logger.getDEFAULT().printlnThrowable(e);
				}
		}
	}

	/**
	 * Field initializers run before the constructor body, so these nulls do not erase the loaded
	 * values.
	 */
	private String url=null;
	private List<String> targets=null;

	@Override
	public String getLoadbalancerUrl() {
		return url;
	}

	@Override
	public List<String> getDeployTargets(String app) {
		// The same list is returned for every app, and it is null when not configured.
		return targets;
	}

}
