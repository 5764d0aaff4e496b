package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the oracle.cloudlogic.javaservice.types package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *  This class will be used to provide access to all needed types.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DataSource_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "DataSource");
    private final static QName _PrivateKeyList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "PrivateKeyList");
    private final static QName _FolderPath_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "FolderPath");
    private final static QName _DataSourceJndi_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "DataSourceJndi");
    private final static QName _Credential_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "Credential");
    private final static QName _Application_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "Application");
    private final static QName _CertificateList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "CertificateList");
    /**
     * The Certificate, CertificateDescription and PolicyConfiguration elements bind to classes of
     * the same name, without the Type suffix used for the others.
     */
    private final static QName _Certificate_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "Certificate");
    private final static QName _DataSourceList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "DataSourceList");
    private final static QName _ApplicationList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "ApplicationList");
    private final static QName _Command_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "Command");
    private final static QName _FailedActionResponse_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "FailedActionResponse");
    private final static QName _CredentialMap_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "CredentialMap");
    private final static QName _StringList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "StringList");
    private final static QName _CredentialStore_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "CredentialStore");
    private final static QName _CertificateDescription_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "CertificateDescription");
    private final static QName _FilePath_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "FilePath");
    private final static QName _PolicyConfiguration_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "PolicyConfiguration");
    private final static QName _PrivateKey_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "PrivateKey");
    private final static QName _UserInstance_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "UserInstance");
    /**
     * NameValuePair and NameValuePairList are separate root elements. Inside a
     * NameValuePairListType, the children are named namevaluepairtype, not NameValuePair.
     */
    private final static QName _NameValuePair_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "NameValuePair");
    private final static QName _Path_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "Path");
    private final static QName _NameValuePairList_QNAME = new QName("http://oracle.cloud.com/paas/javaservice", "NameValuePairList");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.cloudlogic.javaservice.types
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CommandType }
     *
     */
    public CommandType createCommandType() {
        // Each plain creator returns a new instance per call. Nothing is cached or shared between
        // calls.
        return new CommandType();
    }

    /**
     * Create an instance of {@link FailedActionResponseType }
     *
     */
    public FailedActionResponseType createFailedActionResponseType() {
        return new FailedActionResponseType();
    }

    /**
     * Create an instance of {@link CredentialMapType }
     *
     */
    public CredentialMapType createCredentialMapType() {
        return new CredentialMapType();
    }

    /**
     * Create an instance of {@link StringListType }
     *
     */
    public StringListType createStringListType() {
        return new StringListType();
    }

    /**
     * Create an instance of {@link CredentialStoreType }
     *
     */
    public CredentialStoreType createCredentialStoreType() {
        return new CredentialStoreType();
    }

    /**
     * Create an instance of {@link CertificateDescription }
     *
     */
    public CertificateDescription createCertificateDescription() {
        // This no-argument creator sits beside
        // createCertificateDescription(CertificateDescription), which wraps an instance in an
        // element. The two differ only by their parameters.
        return new CertificateDescription();
    }

    /**
     * Create an instance of {@link FilePathType }
     *
     */
    public FilePathType createFilePathType() {
        return new FilePathType();
    }

    /**
     * Create an instance of {@link PrivateKeyType }
     *
     */
    public PrivateKeyType createPrivateKeyType() {
        return new PrivateKeyType();
    }

    /**
     * Create an instance of {@link UserInstanceType }
     *
     */
    public UserInstanceType createUserInstanceType() {
        return new UserInstanceType();
    }

    /**
     * Create an instance of {@link NameValuePairType }
     *
     */
    public NameValuePairType createNameValuePairType() {
        return new NameValuePairType();
    }

    /**
     * Create an instance of {@link PathType }
     *
     */
    public PathType createPathType() {
        return new PathType();
    }

    /**
     * Create an instance of {@link NameValuePairListType }
     *
     */
    public NameValuePairListType createNameValuePairListType() {
        return new NameValuePairListType();
    }

    /**
     * Create an instance of {@link PrivateKeyListType }
     *
     */
    public PrivateKeyListType createPrivateKeyListType() {
        return new PrivateKeyListType();
    }

    /**
     * Create an instance of {@link DataSourceType }
     *
     */
    public DataSourceType createDataSourceType() {
        return new DataSourceType();
    }

    /**
     * Create an instance of {@link FolderPathType }
     *
     */
    public FolderPathType createFolderPathType() {
        return new FolderPathType();
    }

    /**
     * Create an instance of {@link DataSourceJndiType }
     *
     */
    public DataSourceJndiType createDataSourceJndiType() {
        return new DataSourceJndiType();
    }

    /**
     * Create an instance of {@link CredentialType }
     *
     */
    public CredentialType createCredentialType() {
        return new CredentialType();
    }

    /**
     * Create an instance of {@link ApplicationType }
     *
     */
    public ApplicationType createApplicationType() {
        return new ApplicationType();
    }

    /**
     * Create an instance of {@link CertificateListType }
     *
     */
    public CertificateListType createCertificateListType() {
        return new CertificateListType();
    }

    /**
     * Create an instance of {@link DataSourceListType }
     *
     */
    public DataSourceListType createDataSourceListType() {
        return new DataSourceListType();
    }

    /**
     * Create an instance of {@link ApplicationListType }
     *
     */
    public ApplicationListType createApplicationListType() {
        return new ApplicationListType();
    }

    /**
     * Create an instance of {@link JndiNamesType }
     *
     */
    public JndiNamesType createJndiNamesType() {
        // JndiNamesType, JndiNameType, AssociationType and LibraryType get only a plain creator.
        // No @XmlElementDecl below wraps them.
        return new JndiNamesType();
    }

    /**
     * Create an instance of {@link JndiNameType }
     *
     */
    public JndiNameType createJndiNameType() {
        return new JndiNameType();
    }

    /**
     * Create an instance of {@link AssociationType }
     *
     */
    public AssociationType createAssociationType() {
        return new AssociationType();
    }

    /**
     * Create an instance of {@link LibraryType }
     *
     */
    public LibraryType createLibraryType() {
        return new LibraryType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataSourceType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "DataSource")
    public JAXBElement<DataSourceType> createDataSource(DataSourceType value) {
        // Scope null marks DataSource as a global element that can serve as a document root. The
        // JAXBElement holds the given instance itself, so later changes to it show up when it is
        // marshalled.
        return new JAXBElement<DataSourceType>(_DataSource_QNAME, DataSourceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrivateKeyListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "PrivateKeyList")
    public JAXBElement<PrivateKeyListType> createPrivateKeyList(PrivateKeyListType value) {
        // The class literal passed as declared type must be the class named in the return type.
        // JAXB compares the value's runtime class against it to decide whether xsi:type is
        // written.
        return new JAXBElement<PrivateKeyListType>(_PrivateKeyList_QNAME, PrivateKeyListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FolderPathType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "FolderPath")
    public JAXBElement<FolderPathType> createFolderPath(FolderPathType value) {
        return new JAXBElement<FolderPathType>(_FolderPath_QNAME, FolderPathType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataSourceJndiType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "DataSourceJndi")
    public JAXBElement<DataSourceJndiType> createDataSourceJndi(DataSourceJndiType value) {
        return new JAXBElement<DataSourceJndiType>(_DataSourceJndi_QNAME, DataSourceJndiType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CredentialType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "Credential")
    public JAXBElement<CredentialType> createCredential(CredentialType value) {
        return new JAXBElement<CredentialType>(_Credential_QNAME, CredentialType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "Application")
    public JAXBElement<ApplicationType> createApplication(ApplicationType value) {
        return new JAXBElement<ApplicationType>(_Application_QNAME, ApplicationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CertificateListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "CertificateList")
    public JAXBElement<CertificateListType> createCertificateList(CertificateListType value) {
        return new JAXBElement<CertificateListType>(_CertificateList_QNAME, CertificateListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Certificate }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "Certificate")
    public JAXBElement<Certificate> createCertificate(Certificate value) {
        // Same pattern as the other wrappers. Only the QName and class differ, so adding an
        // element means adding both a QName constant and a method like this.
        return new JAXBElement<Certificate>(_Certificate_QNAME, Certificate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataSourceListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "DataSourceList")
    public JAXBElement<DataSourceListType> createDataSourceList(DataSourceListType value) {
        return new JAXBElement<DataSourceListType>(_DataSourceList_QNAME, DataSourceListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "ApplicationList")
    public JAXBElement<ApplicationListType> createApplicationList(ApplicationListType value) {
        return new JAXBElement<ApplicationListType>(_ApplicationList_QNAME, ApplicationListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommandType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "Command")
    public JAXBElement<CommandType> createCommand(CommandType value) {
        return new JAXBElement<CommandType>(_Command_QNAME, CommandType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FailedActionResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "FailedActionResponse")
    public JAXBElement<FailedActionResponseType> createFailedActionResponse(FailedActionResponseType value) {
        return new JAXBElement<FailedActionResponseType>(_FailedActionResponse_QNAME, FailedActionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CredentialMapType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "CredentialMap")
    public JAXBElement<CredentialMapType> createCredentialMap(CredentialMapType value) {
        return new JAXBElement<CredentialMapType>(_CredentialMap_QNAME, CredentialMapType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StringListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "StringList")
    public JAXBElement<StringListType> createStringList(StringListType value) {
        return new JAXBElement<StringListType>(_StringList_QNAME, StringListType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CredentialStoreType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "CredentialStore")
    public JAXBElement<CredentialStoreType> createCredentialStore(CredentialStoreType value) {
        return new JAXBElement<CredentialStoreType>(_CredentialStore_QNAME, CredentialStoreType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CertificateDescription }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "CertificateDescription")
    public JAXBElement<CertificateDescription> createCertificateDescription(CertificateDescription value) {
        // Overload of the no-argument creator above. This one wraps an existing instance instead
        // of making a new one.
        return new JAXBElement<CertificateDescription>(_CertificateDescription_QNAME, CertificateDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilePathType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "FilePath")
    public JAXBElement<FilePathType> createFilePath(FilePathType value) {
        return new JAXBElement<FilePathType>(_FilePath_QNAME, FilePathType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PolicyConfiguration }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "PolicyConfiguration")
    public JAXBElement<PolicyConfiguration> createPolicyConfiguration(PolicyConfiguration value) {
        // The wrapped PolicyConfiguration carries its contents as base64Binary, so the bytes
        // appear as base64 text inside this element.
        return new JAXBElement<PolicyConfiguration>(_PolicyConfiguration_QNAME, PolicyConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrivateKeyType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "PrivateKey")
    public JAXBElement<PrivateKeyType> createPrivateKey(PrivateKeyType value) {
        return new JAXBElement<PrivateKeyType>(_PrivateKey_QNAME, PrivateKeyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserInstanceType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "UserInstance")
    public JAXBElement<UserInstanceType> createUserInstance(UserInstanceType value) {
        return new JAXBElement<UserInstanceType>(_UserInstance_QNAME, UserInstanceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameValuePairType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "NameValuePair")
    public JAXBElement<NameValuePairType> createNameValuePair(NameValuePairType value) {
        // Wraps a single pair as its own root element, separate from any list.
        return new JAXBElement<NameValuePairType>(_NameValuePair_QNAME, NameValuePairType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PathType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "Path")
    public JAXBElement<PathType> createPath(PathType value) {
        // If the value's runtime class is a subclass of PathType, JAXB marks it with xsi:type on
        // output, because the declared type stays PathType.
        return new JAXBElement<PathType>(_Path_QNAME, PathType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NameValuePairListType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://oracle.cloud.com/paas/javaservice", name = "NameValuePairList")
    public JAXBElement<NameValuePairListType> createNameValuePairList(NameValuePairListType value) {
        // The list is written with namevaluepairtype children under this element. An empty list
        // gives an element with no children.
        return new JAXBElement<NameValuePairListType>(_NameValuePairList_QNAME, NameValuePairListType.class, null, value);
    }

}
