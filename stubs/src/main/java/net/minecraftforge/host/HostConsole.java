// Stand-in host (plain stand-in for Minecraft with Forge): the console that starts it and reads one line at a time from standard input.
package net.minecraftforge.host;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class HostConsole {
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Host host = new Host(out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		boolean echo = System.console() == null;
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (echo)
				out.println("> " + line);
			host.runLine(line);
		}
	}
}
