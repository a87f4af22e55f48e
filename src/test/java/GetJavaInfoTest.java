/*
 * Tests GetJavaInfo.main by pointing the "user.home" property somewhere temporary and checking
 * what the program writes there or reports on standard error. Each test changes global system
 * state, and the after-method and finally block put it back.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetJavaInfoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Read when JUnit builds the instance for each test, so it holds the real home before that
	 * test overrides it.
	 */
	final String home = System.getProperty("user.home");

	@After
	public void restoreHome() {
		// Without this, later tests in the same JVM would see the temporary home.
		System.setProperty("user.home", home);
	}

	@Test
	public void writesDateThenJavaAndOsProperties() throws Exception {
		System.setProperty("user.home", tmp.getRoot().getPath());
		GetJavaInfo.main(new String[0]);
		List<String> lines = Files.readAllLines(new File(tmp.getRoot(), ".algomusic/JavaInfo.txt").toPath());
		// Date.toString() form, as printed by the program.
		new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(lines.get(0));
		assertTrue(lines.contains("java.version\t" + System.getProperty("java.version")));
		assertTrue(lines.contains("os.name\t" + System.getProperty("os.name")));
		for (String line : lines) {
			// The offending line is the failure message, so a failing run shows it.
			assertFalse(line, line.startsWith("user.name\t"));
		}
	}

	@Test
	public void reportsFileThatCannotBeWritten() throws Exception {
		// Home is a regular file, so nothing can be created beneath it and the write must fail.
		System.setProperty("user.home", tmp.newFile().getPath());
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			GetJavaInfo.main(new String[0]);
		} finally {
			// Restored in finally so a thrown exception cannot leave standard error captured.
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().startsWith("Cannot write Java info file "));
	}
}
