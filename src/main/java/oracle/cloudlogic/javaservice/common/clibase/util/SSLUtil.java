package oracle.cloudlogic.javaservice.common.clibase.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.CommonConstants;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Installs JVM-wide SSL defaults on HttpsURLConnection from the command-line SSL options. Every
 * HTTPS connection opened afterwards in this process is affected.
 */
public class SSLUtil implements CommonConstants {
	
	public static void setSSLWithoutKeystore(CommandLine cmd) throws Exception {
		setSSLWithoutKeystore(cmd,false);
	}
	
	/**
	 * Set SSLTrustManager ONLY for client authenticated based on properties of
	 * CommandLine cmd Mainly used for HTTP based client and will be set at JVM
	 * scope.<BR>
	 * <BR>
	 * Details:<BR>
	 * 1. Set SSLContext for server authentication so that this client can trust
	 * this server certificate if its process with specified truststore file. <BR>
	 * It will NOT set for ssl client keystore and provide certificate to the
	 * server.<BR>
	 * <BR>
	 * 2. Assume cmd is already validated by CommandLine.validate(false)<BR>
	 * 
	 * @param cmd
	 * @param onCli if true, prompt for the truststore password when it was not given
	 * @throws Exception
	 */
	public static void setSSLWithoutKeystore(CommandLine cmd,boolean onCli) throws Exception {
		// begin: set ssl ignore host name verification
		boolean acceptAllHosts = cmd.getValueAsBoolean(PARAM_SSL_ACCEPT_ALL_HOSTS);
		// end: ssl ignore host name verification

		// begin: set trust store
		String truststorePWD = cmd.getArgValue(PARAM_SSL_TRUSTSTORE_PWD, "");

		// When the server certificate is trusted outright, the truststore is only reported as
		// ignored and is never read.
		final boolean trustServerCert = cmd.getValueAsBoolean(PARAM_SSL_TRUST_SERVER_CERT);
		
		final CommandLineArg trustPath=cmd.getArgs().get(PARAM_SSL_TRUSTSTORE);
		final CommandLineArg trustPathPwd=cmd.getArgs().get(PARAM_SSL_TRUSTSTORE_PWD);
		String trustStorePath=cmd.getArgValue(PARAM_SSL_TRUSTSTORE);
		if(!trustServerCert) {
			if(trustStorePath==null) {
				throw new Exception("truststore must be provided when trustservercert is false. You can also specify -trustservercert to be true to trust any server this client is going to connect");
			}else{
				
				// An option counts as specified only when its value differs from its default. A
				// truststore left at the cacerts default therefore never triggers the password
				// warning or prompt.
				boolean trustPathSpecified=(trustPath!=null && ( ! trustStorePath.equals(trustPath.getOptionDefaltValue())));
				boolean trustPWdSpecified=(trustPathPwd!=null	&& (!truststorePWD.equals(trustPathPwd.getOptionDefaltValue())));
				
				
				
				// The file is checked before any prompt, so a bad path fails without asking for a
				// password.
				CloudUtil.validateInputFile(trustStorePath, PARAM_SSL_TRUSTSTORE);
				
				if(trustPathSpecified && !trustPWdSpecified) {
				    //trustpassword was not specified and did not took default value
				    if(onCli==false) {
				    	Logger.getDEFAULT().printlnWarning("truststore is specified without a password.");
				    }else {
				    	// Only a successful prompt replaces the password; otherwise the earlier
				    	// value is used.
				    	if(trustPathPwd.prompt()) {
				    		truststorePWD=trustPathPwd.getOptionValue();
				    	}
				    }
				}
				
			}
		} else {
			// if truststore is provided when client choose to trust server cert, truststore will be ignored.
			if(trustStorePath!=null) {
				Logger.getDEFAULT().printlnDebug("Ignoring argument:truststore");
			}
		}
		
		// A null trustStorePath reaches here only when trustServerCert is true, and in that case
		// the path is not read.
		setSSLWithoutKeystore(trustStorePath, truststorePWD, acceptAllHosts, trustServerCert);	
	}
	
	public static void setSSLWithoutKeystore(String trustStorePath, String truststorePWD, 
			boolean acceptAllHosts, boolean trustServerCert) throws Exception {
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
				.getDefaultAlgorithm());

		TrustManager[] trustManagers = null;
		if (!trustServerCert) {
			InputStream trustStoreStream = null;
			final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			try {
				trustStoreStream = new FileInputStream(trustStorePath);
				// truststorePWD must not be null. The CommandLine overloads default it to an empty
				// string.
				trustStore.load(trustStoreStream, truststorePWD.toCharArray());
			} finally {
				if (trustStoreStream != null) {
					trustStoreStream.close();
				}
			}
			trustManagerFactory.init(trustStore);
			trustManagers = trustManagerFactory.getTrustManagers();
		} else {
			// No truststore is loaded. Every server chain is accepted, and each check logs a
			// warning.
			trustManagers = TRUST_MANAGERS_TRUSTING_ALL;
		}

		// It will set protocol as ssl default; It may be wrong if server only
		// supports tls protocol.
		// Can test ssl protocol for client.
		final SSLContext sc = SSLContext.getInstance("SSL");

		// Null key managers mean no client certificate is offered to the server.
		sc.init(null, trustManagers, new SecureRandom());

		setSunSSLContextAndDefaultHostVerifier(sc, acceptAllHosts);
	}
	
	/**
	 * Set SSL based on properties of CommandLine cmd and defaultKeyStore file.
	 * Mainly used for HTTP based client and will be set at JVM scope.<BR>
	 * <BR>
	 * Details:<BR>
	 * 1. Set SSLContext for server authentication so that this client can trust
	 * this server certificate if its process with specified truststore file.<BR>
	 * 2. Set SSLContext for ssl client keystore and provide certificate to the
	 * server so that server can trust this client if its process with specified
	 * default client keystore.<BR>
	 * <BR>
	 * Assume cmd is already validated by CommandLine.validate(false)
	 * 
	 * @param cmd
	 * @param defKeyStoreIs
	 *            The defalt keystore which this client will use to provide
	 *            certificate to server.
	 * @param defKeyStorePwd
	 *            default keystore password.
	 * @param defKeyStoreKeyPwd
	 *            the password for the private key in the default client
	 *            keystore. 
	 * @throws Exception
	 */
	public static void setSSL(CommandLine cmd, InputStream defKeyStoreIs,
			String defKeyStorePwd, String defKeyStoreKeyPwd)
			throws Exception {

		// begin: set ssl ignore host name verification
		final boolean acceptAllHosts = cmd.getValueAsBoolean(PARAM_SSL_ACCEPT_ALL_HOSTS);
		// end: ssl ignore host name verification


		// begin: set trust store
		final String truststorePWD = cmd.getArgValue(PARAM_SSL_TRUSTSTORE_PWD, "");

		final boolean trustServer = cmd.getValueAsBoolean(PARAM_SSL_TRUST_SERVER_CERT);

		final String trustStorePath=cmd.getArgValue(PARAM_SSL_TRUSTSTORE);
		
		// Same truststore rules as setSSLWithoutKeystore, except that no password prompt or
		// warning is given here.
		if(!trustServer) {
			if(trustStorePath==null) {
				throw new Exception("truststore must be provided when trustservercert is false. You can also specify -trustservercert to be true trust any server this client is going to connect");	
			}else {
				CloudUtil.validateInputFile(trustStorePath, PARAM_SSL_TRUSTSTORE);
			}
		} else {
			// if truststore is provided when client choose to trust server cert, truststore will be ignored.
			if(trustStorePath!=null) {
				Logger.getDEFAULT().printlnDebug("Ignoring argument:truststore");
			}
		}
		
		final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory
				.getDefaultAlgorithm());
		if (keyManagerFactory == null) {
			throw new Exception("Unable to get KeyManagerFactory instance");
		}

		final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
				.getDefaultAlgorithm());
	

		TrustManager[] trustManagers = null;
		if(!trustServer) {
			InputStream trustStoreStream = null;
			final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			try {
				trustStoreStream = new FileInputStream(trustStorePath);
				trustStore.load(trustStoreStream, truststorePWD.toCharArray());
			} finally {
				if (trustStoreStream != null) {
				trustStoreStream.close();
				}
			}

			trustManagerFactory.init(trustStore);
			trustManagers = trustManagerFactory.getTrustManagers();
		} else {
			trustManagers = TRUST_MANAGERS_TRUSTING_ALL;
		}

		final KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		// defKeyStoreIs is read here but not closed; the caller still owns the stream.
		keystore.load(defKeyStoreIs, defKeyStorePwd.toCharArray());

		final SSLContext sc = SSLContext.getInstance("SSL");

		// The private-key password may differ from the keystore password, and neither may be null.
		keyManagerFactory.init(keystore, defKeyStoreKeyPwd.toCharArray());

		final KeyManager[] keymanagers = keyManagerFactory.getKeyManagers();

		sc.init(keymanagers, trustManagers, new SecureRandom());

		setSunSSLContextAndDefaultHostVerifier(sc, acceptAllHosts);
		
	}
	

	/**
	 * Builds the four optional, advanced SSL options with the shortcuts ig, tsc, ts and tsp. The
	 * password option is also hidden.
	 */
	public static List<CommandLineArg> getSSLArguments() {
		final List<CommandLineArg> list = new ArrayList<CommandLineArg>();
		CommandLineArg arg = null;

		arg = new CommandLineArg(
				PARAM_SSL_ACCEPT_ALL_HOSTS,
				false, // Optional
				new CommandLineArg.BooleanOptionType(), // Option Type
				NLSUtil.localizeMessage(NLS_PARAM_SSL_ACCEPT_ALL_HOSTS));

		list.add(arg);
		arg.setAdvancedOption(true);
		arg.setOptionDefaltValue("false");
		arg.setShortCut("ig");

		final List<CommandLineArg.FileExt> files = new ArrayList<CommandLineArg.FileExt>();
		files.add(CommandLineArg.FileExt.jks);

		arg = new CommandLineArg(
		        PARAM_SSL_TRUST_SERVER_CERT,
				false, // Optional
				new CommandLineArg.BooleanOptionType(), // Option Type
				NLSUtil.localizeMessage(NLS_PARAM_SSL_TRUST_SERVER_CERT));

		arg.setOptionDefaltValue("false");
		arg.setAdvancedOption(true);
		arg.setShortCut("tsc");
		list.add(arg);

		arg = new CommandLineArg(PARAM_SSL_TRUSTSTORE, false, // Optional
				new CommandLineArg.FileOptionType( // Option Type
						CommandLineArg.CardinalityEnum.one, null, files, false, true),
				NLSUtil.localizeMessage(NLS_PARAM_SSL_TRUST_STORE));
		
				list.add(arg);
				arg.setAdvancedOption(true);
				arg.setShortCut("ts");


		
		// The truststore defaults to the JDK cacerts file. It is looked up under lib/security
		// first, then under jre/lib/security. That second path is used without checking whether it
		// exists.
		if (ProcessUtil.getENV_DEFAULT_JAVA_HOME() != null) {
			File f=new File (ProcessUtil.getENV_DEFAULT_JAVA_HOME(), "lib/security/cacerts");
			String cacert = null;
			if(f.exists()){
				cacert = f.getAbsolutePath();
			}else{
				cacert = new File (ProcessUtil.getENV_DEFAULT_JAVA_HOME(), "jre/lib/security/cacerts").getAbsolutePath();
			}
			
			arg.setOptionDefaltValue(cacert);
		}
		
		arg = new CommandLineArg(PARAM_SSL_TRUSTSTORE_PWD, false, // Optional
		new CommandLineArg.PasswordType(),
				"Only for SSL. The password for the truststore specified for truststore"); 
		arg.setOptionDefaltValue("changeit");
		
		list.add(arg);
		arg.setHidden(true);
		arg.setAdvancedOption(true);
		arg.setShortCut("tsp");


		
		return list;
	}

	
	public static void setSunSSLContextAndDefaultHostVerifier(SSLContext sslContext,
			boolean acceptAllHost) throws Exception {
		// Replaces the process-wide default socket factory. Connections already created keep the
		// factory they had.
		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
				.getSocketFactory());

		// The verifier is only ever set, never reset, so false leaves any verifier installed
		// earlier in place.
		if (acceptAllHost) {
			HttpsURLConnection.setDefaultHostnameVerifier(ACCEPT_ALL_HOSTS);
		}

	}
	

    static final HostnameVerifier ACCEPT_ALL_HOSTS = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			// Logs a warning for every hostname it accepts.
			Logger.getDEFAULT().printlnWarningI18n(NLS_WARN_ACCEPT_ALL_HOSTS,
					hostname);
			return true;
		}
	};
	
	// Fake trust manager trust all server certificate
    static final TrustManager[] TRUST_MANAGERS_TRUSTING_ALL = new TrustManager[] {
		new X509TrustManager() {
		    // An empty issuer list means no certificate authority is advertised to peers.
		    public X509Certificate[] getAcceptedIssuers() {
		        return new X509Certificate[0];
		    }
		    public void checkClientTrusted(X509Certificate[] certs, String authType) {
		    }
		    public void checkServerTrusted(X509Certificate[] certs, String authType) {
				Logger
						.getDEFAULT()
						.printlnWarningI18n(NLS_WARN_TRUST_ALL_SERVER_CERT);
		    }
		}
    };

}
