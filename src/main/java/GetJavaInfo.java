/*
 * Gathers the JVM's system properties whose names contain "java" or "os.", ignoring case, as
 * tab-separated name and value lines in a shared buffer, then writes the current date and that
 * buffer to JavaInfo.txt in a .algomusic folder under the user's home directory. main must fill
 * the buffer before writing, since the writer only prints what is already collected.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
* Outputs info about the JVM: the Java and OS system properties.
* 
* The info is written to a file in your home directory called ~/.algomusic/JavaInfo.txt
*
*/
public class GetJavaInfo {

	Properties systemProps = System.getProperties();

	File file;

	StringBuffer javaInfo = new StringBuffer();

	void getJavaInfo() {
		
		Enumeration<String> e = (Enumeration<String>) systemProps
				.propertyNames();
		
		while(e.hasMoreElements()) {
			final String propName = e.nextElement();
			
			// This is a substring match, so names like "os.name" or "java.version" are kept
			// wherever the text appears in the name.
			if (propName.toLowerCase().indexOf("java") != -1 || propName.toLowerCase().indexOf("os.") != -1) {
				javaInfo.append(propName + "\t"
						+ systemProps.getProperty(propName) + "\n");
			}
			
		}

	}

	void writeJavaInfoToFile() throws IOException {
		File userHome = new File(System.getProperty("user.home"));
		File algomusicHome = new File(userHome,".algomusic");
		// If the folder cannot be created, opening the FileWriter throws IOException, which main
		// reports.
		algomusicHome.mkdir();
		file = new File(algomusicHome,"JavaInfo.txt");
		// FileWriter replaces any earlier file's contents.
		PrintWriter out = new PrintWriter(new FileWriter(file));
		out.println(new Date());
		out.println(javaInfo.toString());
		out.close();
		System.out.println("Java info written to " + file.getAbsolutePath());
	}

	public static void main(String[] args) {
		GetJavaInfo getJavaInfo = new GetJavaInfo();
		getJavaInfo.getJavaInfo();

		
		
		try {
			getJavaInfo.writeJavaInfoToFile();
		} catch (IOException e) {
			System.err.println("Cannot write Java info file " + e);

		}

	}
}
