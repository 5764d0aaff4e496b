package oracle.cloudlogic.javaservice.common.extension;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.utils.pem.PemFileObject;
import oracle.cloudlogic.javaservice.utils.pem.PemFileReader;
import oracle.cloudlogic.javaservice.utils.pem.PemFileWriter;

/**
 * Bulk import and export helpers over a CertificateService. A certificate counts as present when
 * describeCertificate returns, and as absent only when it throws UnknownResourceException.
 */
public class CertificateServiceExtension {
	
	CertificateService service= null;
	
	/**
	 * Instances come only from getExtensionFor, so service is never null.
	 */
	private CertificateServiceExtension(CertificateService service){
		this.service = service;
	}
	
	/**
	 * The method returns the extension of given service.
	 * 
	 * @param service CertificateService
	 * @return instance of service extension.
	 * @throws ServiceException
	 */
	public static CertificateServiceExtension getExtensionFor(CertificateService service)throws ServiceException{
		if(service == null){
			throw new ServiceException("service cannot be null");
		}
		return new CertificateServiceExtension(service);
	}
	
	/**
	 * The method returns the Certificate chain of given alias. 
	 * 
	 * @param alias
	 * @return certificate chain
	 * @throws ServiceException always, not implemented
	 */
	public List<CertificateDescription> listCertificateChain(String alias) throws ServiceException{
		throw new ServiceException("unimplemented");
	}
	
	/**
	 * The method sequentially downloads Certificates of given aliases from keystore object and 
	 * upload them to service conserving existing certificates.
	 * 
	 * @param keystore KeyStore.
	 * @param alias list of aliases
	 * @return number of certificates added
	 * @throws ServiceException
	 * @throws KeyStoreException
	 * @throws CertificateEncodingException
	 */
	public int addCertificates(KeyStore keystore, List<String> alias)throws ServiceException,KeyStoreException,CertificateEncodingException{
		// if alias is null copy all
		if(alias == null){
			// A null list means every alias in the keystore. An empty list copies nothing here,
			// unlike the PEM and JKS methods.
			alias = new ArrayList<String>();
			Enumeration<String> e = keystore.aliases();
			while(e.hasMoreElements()){
				alias.add(e.nextElement());
			}
		}
		int count = 0;
		for(String a: alias){
			// Only trusted certificate entries are uploaded; key entries and aliases not in the
			// keystore are skipped.
			if(!keystore.isCertificateEntry(a)) {
				continue;
			}
			try{
				// The add happens only in the catch, so an alias already in the service is never
				// overwritten and not counted. Any other ServiceException ends the loop and keeps
				// the uploads already made.
				service.describeCertificate(a);
			}catch(UnknownResourceException un){
				Certificate c = keystore.getCertificate(a);
				service.addCertificate(new ByteArrayInputStream(c.getEncoded()), a);
				count++;
			}
		}
		return count;
	}
	
	/**
	 * The method sequentially reads Certificates of given aliases from PEM reader and 
	 * upload them to service conserving existing certificates.
	 * 
	 * @param pem PEM reader.
	 * @param aliases list of aliases, all if null or empty
	 * @return number of certificates added
	 * @throws ServiceException
	 * @throws IOException
	 */
	public int addCertificates(Reader pem, List<String> aliases)throws ServiceException,
		 IOException{
		PemFileReader reader = new PemFileReader(pem);
		PemFileObject obj = reader.readPemObject();
		int count = 0;
		// Reads until readPemObject returns null; objects that are not certificates are passed
		// over.
		while(obj != null){
			if(obj.isCertificate()){
				String alias = obj.getAliasFromHeader();
				// Objects without an alias header are skipped even when no filter is given,
				// because the alias is the key in the service.
				if(alias != null && (aliases == null || aliases.isEmpty() ||  aliases.contains(alias))){
					try{
						service.describeCertificate(alias);
					}catch(UnknownResourceException un){
						service.addCertificate(new ByteArrayInputStream(obj.getContent()), alias);
						count++;
					}
				}
			}			
			obj = reader.readPemObject();
		}
		return count;
	}
	
	/**
	 * The method downloads Certificates of given aliases from service into a new keystore.
	 * 
	 * @param alias list of aliases, all if null or empty
	 * @return keystore with the certificates
	 * @throws ServiceException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 * @throws IOException
	 */
	public KeyStore downloadCertificatesAsJKS(List<String> alias)throws ServiceException,KeyStoreException,CertificateException,NoSuchAlgorithmException,IOException{
		// Both null and empty mean every alias in the service.
		if(alias== null || alias.isEmpty()){
			alias = listAllAliases();
		}
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// load(null, null) initialises an empty keystore; without it setCertificateEntry throws
		// KeyStoreException.
		keyStore.load(null,null);
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		for(String a: alias){
			try{				
				oracle.cloudlogic.javaservice.types.Certificate cert = service.describeCertificate(a);
				// The stored contents must parse as an X.509 certificate, otherwise
				// CertificateException ends the whole download.
				X509Certificate x = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(cert.getContents()));
				keyStore.setCertificateEntry(a, x);
			}catch(UnknownResourceException un){
				// ignore even if one certificate is missing.
			}
		}
		return keyStore;
	}

	/**
	 * The method returns the aliases of all certificates in the service.
	 * 
	 * @return list of aliases
	 * @throws ServiceException
	 */
	public List<String> listAllAliases()throws ServiceException{
		List<CertificateDescription> list = service.listCertificates();		
		List<String> ret = new ArrayList<String>();
		for(CertificateDescription c : list){
			ret.add(c.getAlias());
		}
		return ret;
	}
	
	/**
	 * The method downloads Certificate from service as PEM encoded objects and write to PEM writer.
	 * 
	 * @param alias
	 * @param pem
	 * @return number of certificates written
	 * @throws ServiceException
	 * @throws IOException
	 */
	public int downloadCertificatesAsPEM(List<String> alias, Writer pem)throws ServiceException,IOException{
		// Only null means every alias; an empty list writes nothing and returns 0.
		if(alias == null){
			alias = listAllAliases();
		}
		int count  = 0;
		PemFileWriter writer = new PemFileWriter(pem);
		try{
			for(String a: alias){
				try{
					oracle.cloudlogic.javaservice.types.Certificate cert = service.describeCertificate(a);
					PemFileObject obj = new PemFileObject(PemFileObject.FILE_TYPE.CERTIFICATE.toString(), cert.getContents());
					obj.addAliasHeader(a);
					writer.writeObject(obj);
					count++;
				}catch(UnknownResourceException un){
					// ignore even if one certificate is missing.
				}
			}
		}finally{
			// Flushed in finally so objects already written reach the Writer even if a later
			// describe fails. The Writer itself is not closed here.
			writer.flush();			
		}
		return count;
	}
}
