package me.cyrador.HCS;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import server.Console;

/** The stand-in server with HCS loaded from its plugin.yml, driven by the console's own actions. */
public abstract class ServerCase {
	/**
	 * A fresh folder per test holds the plugin's data.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected final List<String> output = Collections.synchronizedList(new ArrayList<String>());
	protected Server server;
	private Console console;

	@Before
	public void start() throws Exception {
		// Tests call start again after editConfig; earlier lines are dropped and a new server
		// replaces the last.
		output.clear();
		server = new Server(folder.getRoot(), output::add);
		server.load();
		console = new Console(server);
		//The update check answers on a thread of its own: let it finish before the test's lines
		for (int i = 0; i < 100 && !all().contains("Update checker") && !all().contains("[broadcast]"); i++) {
			Thread.sleep(100);
		}
	}

	protected String all() {
		synchronized (output) {
			return String.join("\n", output);
		}
	}

	/** Runs console lines and returns what they printed. */
	protected String run(String... lines) {
		// Output is only appended, so the tail from this size on is what these lines printed.
		int from = output.size();
		for (String line : lines) {
			console.run(line);
		}
		synchronized (output) {
			return String.join("\n", output.subList(from, output.size()));
		}
	}

	protected void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	protected File configFile() {
		return new File(folder.getRoot(), "HCS/config.yml");
	}

	/** Replaces a line of plugins/HCS/config.yml. */
	protected void editConfig(String line, String replacement) throws IOException {
		String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		// A missing line fails the test instead of leaving the config unchanged.
		assertTrue(config.contains(line));
		Files.write(configFile().toPath(), config.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
	}

	protected static void assertHas(String text, String... parts) {
		for (String part : parts) {
			assertTrue("missing <" + part + "> in:\n" + text, text.contains(part));
		}
	}
}
