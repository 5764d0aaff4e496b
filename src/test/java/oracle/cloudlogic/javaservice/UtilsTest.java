/*
 * Tests shared utilities. It covers JAXB marshalling of the generated types, CommonUtils' argument
 * and association helpers, the collection of cause messages, and ServiceException's response. It
 * also covers file helpers, comma-joined lists, ReflectionUtil calls and
 * ConsoleFilterOutputStream's record of the last text written.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.utils.ConsoleFilterOutputStream;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.ObjectFactory;
import oracle.cloudlogic.javaservice.types.UserInstanceType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;
import oracle.cloudlogic.javaservice.utils.ReflectionUtil;

public class UtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void typesMarshalAndUnmarshal() throws Exception {
		ObjectFactory f = new ObjectFactory();
		UserInstanceType user = f.createUserInstanceType();
		for (String type : new String[] { "database", "messaging" }) {
			AssociationType a = f.createAssociationType();
			a.setType(type);
			user.getAssociation().add(a);
		}
		// The context covers the whole package of the generated ObjectFactory.
		JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
		StringWriter xml = new StringWriter();
		ctx.createMarshaller().marshal(f.createUserInstance(user), xml);
		assertTrue(xml.toString(), xml.toString().contains("UserInstance xmlns=\"http://oracle.cloud.com/paas/javaservice\"><association><type>database"));
		UserInstanceType back = (UserInstanceType) ((JAXBElement<?>) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()))).getValue();
		assertEquals(2, back.getAssociation().size());
		// Of the two associations, only "database" counts as a DB association.
		assertEquals(1, CommonUtils.findDBAssociations(back).size());

		CommandType cmd = f.createCommandType();
		CommonUtils.setArg(cmd, "name", "a");
		// Setting the same name again replaces its value instead of adding a second argument.
		CommonUtils.setArg(cmd, "name", "b");
		assertEquals(1, cmd.getArguments().size());
		assertEquals("b", CommonUtils.getArg(cmd, "name"));
		// A value containing a newline is stored, but getArg refuses it with a ServiceException.
		CommonUtils.setArg(cmd, "bad", "x\ny");
		try {
			CommonUtils.getArg(cmd, "bad");
			fail();
		} catch (ServiceException e) {
			assertEquals("Invalid for argument bad", e.getMessage());
		}
	}

	@Test
	public void errorMessagesOfCauses() {
		// The outer exception has no message, so its class name is reported in its place, after A
		// and before B.
		Throwable t = new RuntimeException((String) null, new Exception("A", new Exception("B")));
		assertEquals("[A, java.lang.RuntimeException, B]", Arrays.toString(CommonUtils.getAllInnerErrorMessages(t)));
		ServiceException se = new ServiceException("top", "deploy", t);
		assertEquals("top", se.getMessage());
		// The response lists the top message and then the causes from outer to inner, and the log
		// holds the stack trace with the innermost cause.
		assertEquals(Arrays.asList("top", "java.lang.RuntimeException", "A", "B"), se.getResponse().getMessage());
		assertTrue(se.getResponse().getLog().contains("Caused by: java.lang.Exception: B"));
		// Rebuilds the cause chain from the response messages. The new first cause carries the
		// class name, and three levels down the message is "B".
		se.translateMessagesIntoCause();
		assertEquals("java.lang.RuntimeException", se.getCause().getMessage());
		assertEquals("B", se.getCause().getCause().getCause().getMessage());
		// There is no IllegalStateException anywhere in the chain, so the check is false.
		assertTrue(CommonUtils.isCausedBy(t, IllegalStateException.class) == false);
	}

	@Test
	public void filesStreamsAndReflection() throws Throwable {
		File file = new File(tmp.getRoot(), "sub/f.bin");
		// writeToFile also creates the missing "sub" folder.
		CommonUtils.writeToFile(file, "data".getBytes());
		assertEquals("data", new String(CommonUtils.readFile(file.getPath())));
		try {
			// A directory is refused where a file is required.
			CommonUtils.validateInputFile(tmp.getRoot().getPath(), "archive");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().endsWith("should be a file."));
		}
		// One form quotes each item and wraps the list in parentheses; the other only joins the
		// items with commas.
		assertEquals("('a','b')", CommonUtils.getCommaSeparatedListOfString(new String[] { "a", "b" }));
		assertEquals("a,b", CommonUtils.getSimpleCommaSeparatedListOfString(new String[] { "a", "b" }));

		// Methods are invoked by name with the given arguments, and instantiate builds an object
		// from a class name.
		assertEquals(3, ReflectionUtil.invoke("abc", "length"));
		assertEquals("abcd", ReflectionUtil.invoke("abc", "concat", "d"));
		assertEquals("", ReflectionUtil.instantiate("java.lang.StringBuilder").toString());

		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		ConsoleFilterOutputStream console = new ConsoleFilterOutputStream(sink);
		console.write("hello ".getBytes());
		console.write('!');
		// getLastWritten returns the text written since the last call and then resets it, so the
		// second call gives "". Every byte still passes through to the sink.
		assertEquals("hello !", console.getLastWritten());
		assertEquals("", console.getLastWritten());
		assertEquals("hello !", sink.toString());
	}
}
