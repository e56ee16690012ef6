// Stand-in for a streaming host, to run and test the app without one: it pairs, accepts sessions and
// prints the input events it gets; it streams nothing. Protocol: UTF-8 lines, string fields URL-encoded:
//   PAIR <clientFp> <pin> <deviceName> / CONNECT <clientFp> <w> <h> <fps> <profile> <hdr> <pin>
//   -> "OK <hostFp>" or "ERR refused"; then, after CONNECT: KEY <code> <1|0> <flags>, BUTTON <bit> <1|0>, AXIS <n> <value>
package io.ralmevel.punktfunk.kit;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInHost {
    private final int port;
    private final String pin;
    private final PrintStream out;
    private final Set<String> paired = ConcurrentHashMap.newKeySet();
    private String fingerprint;

    public StandInHost(int port, String pinOrNull, PrintStream out) {
        this.port = port;
        this.pin = pinOrNull;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        new StandInHost(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null, System.out).start();
        Thread.currentThread().join();
    }

    /** Listens on the loopback address (port 0: any free one) and returns the port. */
    public int start() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        fingerprint = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(generator.generateKeyPair().getPublic().getEncoded()));
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        say("listening 127.0.0.1:" + server.getLocalPort() + " pin " + (pin == null ? "none" : pin));
        say("fingerprint " + fingerprint);
        daemon(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    daemon(() -> serve(client));
                }
            } catch (IOException closed) {
            }
        });
        return server.getLocalPort();
    }

    public String fingerprint() {
        return fingerprint;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-host");
        t.setDaemon(true);
        t.start();
    }

    private synchronized void say(String line) {
        out.println(line);
        out.flush();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Writer reply = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            String[] t = in.readLine().split(" ", -1);
            String fp = dec(t[1]);
            boolean ok;
            if (t[0].equals("PAIR")) {
                ok = pin == null || pin.equals(dec(t[2]));
                if (ok) {
                    paired.add(fp);
                }
                say((ok ? "paired \"" : "pair refused: wrong PIN \"") + dec(t[3]) + "\" " + fp);
            } else {
                // With a PIN the host only takes clients that paired during this run.
                ok = pin == null || paired.contains(fp);
                say(ok ? "connected " + fp + " " + t[2] + "x" + t[3] + "@" + t[4] + " profile " + t[5] + " hdr " + t[6] : "connect refused: not paired " + fp);
            }
            reply.write(ok ? "OK " + fingerprint + "\n" : "ERR refused\n");
            reply.flush();
            for (String line; ok && t[0].equals("CONNECT") && (line = in.readLine()) != null; ) {
                String[] e = line.split(" ");
                String state = e.length > 2 && e[2].equals("1") ? " down" : " up";
                say(e[0].equals("AXIS") ? "axis " + e[1] + " " + e[2] : e[0].toLowerCase(Locale.ROOT) + " " + e[1] + state);
            }
        } catch (Exception e) {
            say("bad request: " + e);
        }
    }
}
