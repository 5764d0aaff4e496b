/*
 * Tests a shell-like file service rooted at a temporary folder. It checks the working directory
 * and cd, nested mkdir, writing and reading, listing, describe, copy, rename, overwrite and
 * recursive delete. It also checks the exception each operation raises for a conflicting, missing
 * or wrong-kind path. Relative paths resolve against the directory set by cd.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.impl.FileAccessShellServiceImpl;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;
import oracle.cloudlogic.javaservice.types.PathType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class FileAccessShellServiceImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Turns listed paths into sorted names and marks folders with a trailing "/", e.g. [b/,
	 * f.txt], so the comparisons do not depend on the order of the listing.
	 */
	private static List<String> names(List<? extends PathType> list) {
		List<String> names = new ArrayList<String>();
		for (PathType p : list) names.add(p.getPath() + (p instanceof FolderPathType ? "/" : ""));
		java.util.Collections.sort(names);
		return names;
	}

	@Test
	public void shellOperations() throws Exception {
		// The canonical root makes the expected pwd text match; pwd ends with a separator.
		String root = tmp.getRoot().getCanonicalPath();
		FileAccessShellServiceImpl shell = new FileAccessShellServiceImpl(root);
		assertEquals(root + File.separator, shell.pwd());

		// One call creates both a and a/b.
		shell.mkdir("a/b");
		shell.cd("a");
		assertEquals(root + File.separator + "a" + File.separator, shell.pwd());
		shell.write("f.txt", new ByteArrayInputStream("hello".getBytes()), false);
		assertEquals("hello", new String(CommonUtils.readInputStream(shell.read("f.txt"))));
		assertEquals("[b/, f.txt]", names(shell.list()).toString());
		FilePathType f = (FilePathType) shell.describe("f.txt");
		assertEquals("text/plain", f.getMimeType());

		// Copying into folder b keeps the name f.txt, as list("b") shows below.
		shell.copy("f.txt", "b", false);
		shell.rename("f.txt", "g.txt", false);
		shell.write("h.txt", new ByteArrayInputStream("new".getBytes()), false);
		// With overwrite true, the rename replaces the existing g.txt, so its content becomes
		// "new".
		shell.rename("h.txt", "g.txt", true);
		assertEquals("new", new String(CommonUtils.readInputStream(shell.read("g.txt"))));
		assertEquals("[b/, g.txt]", names(shell.list()).toString());
		assertEquals("[f.txt]", names(shell.list("b")).toString());

		// cd with no argument returns to the root.
		shell.cd();
		assertEquals(root + File.separator, shell.pwd());
		// A recursive delete removes a and everything under it, leaving the root empty.
		shell.delete("a", true);
		assertEquals("[]", names(shell.list()).toString());
	}

	@Test
	public void shellErrors() throws Exception {
		FileAccessShellServiceImpl shell = new FileAccessShellServiceImpl(tmp.getRoot().getPath());
		shell.mkdir("d");
		shell.write("d/x", new ByteArrayInputStream(new byte[] { 1 }), false);
		try {
			shell.mkdir("d");
			fail();
		} catch (DuplicateResourceException e) {
		}
		try {
			// Copying a file onto itself counts as a duplicate.
			shell.copy("d/x", "d/x", false);
			fail();
		} catch (DuplicateResourceException e) {
		}
		shell.write("x", new ByteArrayInputStream(new byte[] { 2 }), false);
		try {
			// Renaming onto an existing directory is refused when overwrite is false.
			shell.rename("x", "d", false);
			fail();
		} catch (DuplicateResourceException e) {
		}
		try {
			shell.list("none");
			fail();
		} catch (UnknownResourceException e) {
		}
		try {
			// cd into a file, and read of a directory, both raise ResourcePermissionException
			// rather than an unknown-resource error.
			shell.cd("d/x");
			fail();
		} catch (ResourcePermissionException e) {
			assertTrue(e.getMessage().contains("is not a directory"));
		}
		try {
			shell.read("d");
			fail();
		} catch (ResourcePermissionException e) {
		}
		try {
			// Deleting or describing a path that does not exist raises UnknownResourceException.
			shell.delete("nothing", false);
			fail();
		} catch (UnknownResourceException e) {
		}
		try {
			shell.describe("d/none");
			fail();
		} catch (UnknownResourceException e) {
		}
	}
}
