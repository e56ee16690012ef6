// Stand-in for a real streaming host, for running and testing the app without one: it pairs,
// accepts sessions and prints the input events it gets; it streams nothing.
//
// Protocol: UTF-8 lines; tokens separated by one space; string fields URL-encoded.
//   PAIR <clientFp> <pin> <deviceName>                      -> "OK <hostFp>" | "ERR wrong-pin", then closed
//   CONNECT <clientFp> <w> <h> <fps> <profile> <hdr> [<pin>] -> "OK <hostFp>" | "ERR not-paired"
//   then, on the same socket, no replies: KEY <code> <1|0> <flags> / BUTTON <bit> <1|0> / AXIS <n> <value>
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
    private final Map<String, String> paired = new ConcurrentHashMap<>();
    private final Set<Closeable> clients = ConcurrentHashMap.newKeySet();
    private ServerSocket server;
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

    public int start() throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            fingerprint = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(generator.generateKeyPair().getPublic().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        say("listening 127.0.0.1:" + server.getLocalPort() + " pin " + (pin == null ? "none" : pin));
        say("fingerprint " + fingerprint);
        daemon(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    clients.add(client);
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

    public void close() {
        for (Closeable c : clients) quietClose(c);
        quietClose(server);
    }

    private static void quietClose(Closeable c) {
        try { if (c != null) c.close(); } catch (IOException e) { }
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

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void serve(Socket socket) {
        String client = null;
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Writer reply = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            String first = in.readLine();
            if (first == null) return;
            String[] t = first.split(" ", -1);
            if (t[0].equals("PAIR") && t.length == 4) {
                String fp = dec(t[1]), name = dec(t[3]);
                if (pin != null && !pin.equals(dec(t[2]))) {
                    say("pair refused: wrong PIN \"" + name + "\" " + fp);
                    reply.write("ERR wrong-pin\n");
                } else {
                    paired.put(fp, name);
                    say("paired \"" + name + "\" " + fp);
                    reply.write("OK " + fingerprint + "\n");
                }
                reply.flush();
                return;
            }
            if (!t[0].equals("CONNECT") || t.length < 7) {
                say("bad request: " + first);
                return;
            }
            String fp = dec(t[1]);
            // With a PIN the host only takes clients that paired during this run.
            boolean ok = pin == null || paired.containsKey(fp);
            if (!ok) say("connect refused: not paired " + fp);
            reply.write(ok ? "OK " + fingerprint + "\n" : "ERR not-paired\n");
            reply.flush();
            if (!ok) return;
            client = fp;
            say("connected " + fp + " " + t[2] + "x" + t[3] + "@" + t[4] + " profile " + t[5] + " hdr " + t[6]);
            for (String line; (line = in.readLine()) != null; ) {
                String[] e = line.split(" ");
                String state = e.length > 2 && e[2].equals("1") ? "down" : "up";
                if (e[0].equals("KEY") && e.length == 4) {
                    say("key " + e[1] + " " + state + (e[3].equals("0") ? "" : " flags " + e[3]));
                } else if (e[0].equals("BUTTON") && e.length == 3) {
                    say("button " + e[1] + " " + state);
                } else if (e[0].equals("AXIS") && e.length == 3) {
                    say("axis " + e[1] + " " + e[2]);
                } else {
                    say("bad event: " + line);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
        } finally {
            clients.remove(socket);
            if (client != null) say("disconnected " + client);
        }
    }
}
