/*
 * Builds the host-picker screen through the composer and decides how a chosen host gets connected.
 * HostScreen keeps its state holders and stores across passes: each one is created only when the
 * composer read equals wn.a, then passed to g0. It starts effects for a multicast lock, discovery
 * and client identity. It shows discovered hosts that are not yet saved in a grid, and adds a
 * manual-connect sheet plus trust, pairing or rename dialogs depending on which holders are set.
 * resolveTrust either calls connectToHost directly or sets a PendingTrust that makes HostScreen
 * show one of those dialogs. connectToHost needs the identity holder to be filled before it
 * launches a ConnectAttempt.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import io.ralmevel.punktfunk.kit.discovery.DiscoveredHost;
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery;
import io.ralmevel.punktfunk.kit.security.ClientIdentity;
import io.ralmevel.punktfunk.kit.security.IdentityStore;
import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;
import io.ralmevel.punktfunk.models.PendingTrust;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.text.StringsKt;

public abstract class HostDiscoveryScreen {
    public static final void HostScreen(final ConnectionConfig sessionConfig, final d60 onSessionStart, e70 composer, int changed) {
        // getClass makes a null argument throw NullPointerException before anything is read from
        // the composer.
        sessionConfig.getClass();
        onSessionStart.getClass();
        composer.X(-564352385);
        // The bit for sessionConfig is 4 when composer.f reports it, else 2. The later grid check
        // tests (dirty & 14) == 4 against this bit.
        int dirty = changed | (composer.f(sessionConfig) ? 4 : 2);
        // When O returns false the whole body is skipped and composer.R is called instead, but the
        // restart callback at the end is still set.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            Object scopeSlot = composer.L();
            ah1 empty = wn.a;
            if (scopeSlot == empty) {
                scopeSlot = pd0.p(composer);
                composer.g0(scopeSlot);
            }
            js scope = (js) scopeSlot;
            Context context = (Context) composer.j(j5.b);
            Object hostInputSlot = composer.L();
            if (hostInputSlot == empty) {
                hostInputSlot = rq.M("");
                composer.g0(hostInputSlot);
            }
            final mr0 nameInput = (mr0) hostInputSlot;
            Object addressInputSlot = composer.L();
            if (addressInputSlot == empty) {
                addressInputSlot = rq.M("");
                composer.g0(addressInputSlot);
            }
            final mr0 addressInput = (mr0) addressInputSlot;
            Object portInputSlot = composer.L();
            if (portInputSlot == empty) {
                // The manual-connect port field starts as "9777", not empty like the name and
                // address fields.
                portInputSlot = rq.M("9777");
                composer.g0(portInputSlot);
            }
            final mr0 portInput = (mr0) portInputSlot;
            Object connectingSlot = composer.L();
            if (connectingSlot == empty) {
                connectingSlot = rq.M(Boolean.FALSE);
                composer.g0(connectingSlot);
            }
            final mr0 connecting = (mr0) connectingSlot;
            Object statusTextSlot = composer.L();
            if (statusTextSlot == empty) {
                // statusText holds null until a message is set. connectToHost and the identity
                // effect both write to it.
                statusTextSlot = rq.M(null);
                composer.g0(statusTextSlot);
            }
            final mr0 statusText = (mr0) statusTextSlot;
            Triple<Integer, Integer, Integer> displayDefaults = DisplayDefaults.of(context);
            // non-positive values in the session config fall back to the display defaults
            int width = sessionConfig.width;
            // Width, height and fps take the first, second and third elements of the triple.
            // Example: a config fps of 0 or -1 becomes displayDefaults.getThird().
            if (width <= 0) {
                width = displayDefaults.getFirst().intValue();
            }
            int height = sessionConfig.height;
            if (height <= 0) {
                height = displayDefaults.getSecond().intValue();
            }
            int fps = sessionConfig.fps;
            if (fps <= 0) {
                fps = displayDefaults.getThird().intValue();
            }
            Object discoverySlot = composer.L();
            if (discoverySlot == empty) {
                discoverySlot = new HostDiscovery(context);
                composer.g0(discoverySlot);
            }
            final HostDiscovery discovery = (HostDiscovery) discoverySlot;
            Object hostsSlot = composer.L();
            if (hostsSlot == empty) {
                hostsSlot = rq.M(Collections.emptyList());
                composer.g0(hostsSlot);
            }
            final mr0 hosts = (mr0) hostsSlot;
            ah1 saver = new ah1(9);
            Object initSlot = composer.L();
            if (initSlot == empty) {
                initSlot = new wb(13);
                composer.g0(initSlot);
            }
            um0 androidMulticastLock = up1.B(saver, (d60) initSlot, composer, 48);
            // Using | instead of || makes both h calls run on every pass. The lock effect is
            // rebuilt whenever either input changes.
            boolean lockInputsChanged = composer.h(context) | composer.h(androidMulticastLock);
            Object lockEffectSlot = composer.L();
            if (lockInputsChanged || lockEffectSlot == empty) {
                lockEffectSlot = new MulticastLockEffect(context, androidMulticastLock, null);
                composer.g0(lockEffectSlot);
            }
            h60 lockEffect = (h60) lockEffectSlot;
            Unit unit = Unit.INSTANCE;
            pd0.f(lockEffect, composer, unit);
            boolean discoveryChanged = composer.h(discovery);
            Object discoveryEffectSlot = composer.L();
            if (discoveryChanged || discoveryEffectSlot == empty) {
                // The discovery effect gets the hosts holder, whose list is what the filter below
                // reads.
                discoveryEffectSlot = new DiscoveryEffect(11, discovery, hosts);
                composer.g0(discoveryEffectSlot);
            }
            pd0.d(unit, (d60) discoveryEffectSlot, composer);
            Object identityStoreSlot = composer.L();
            if (identityStoreSlot == empty) {
                identityStoreSlot = new IdentityStore(context);
                composer.g0(identityStoreSlot);
            }
            final IdentityStore identityStore = (IdentityStore) identityStoreSlot;
            Object knownHostsSlot = composer.L();
            if (knownHostsSlot == empty) {
                knownHostsSlot = new KnownHostStore(context);
                composer.g0(knownHostsSlot);
            }
            final KnownHostStore knownHosts = (KnownHostStore) knownHostsSlot;
            Object knownListSlot = composer.L();
            if (knownListSlot == empty) {
                // knownList is filled from knownHosts.all() only once. SaveNameButton and
                // PairButton receive knownList so saved changes can reach the filter.
                knownListSlot = rq.M(knownHosts.all());
                composer.g0(knownListSlot);
            }
            final mr0 knownList = (mr0) knownListSlot;
            Object identitySlot = composer.L();
            if (identitySlot == empty) {
                identitySlot = rq.M(null);
                composer.g0(identitySlot);
            }
            final mr0 identityState = (mr0) identitySlot;
            boolean storeChanged = composer.h(identityStore);
            Object identityEffectSlot = composer.L();
            if (storeChanged || identityEffectSlot == empty) {
                // The identity effect gets identityState and statusText. connectToHost refuses to
                // connect while identityState is still null.
                identityEffectSlot = new IdentityEffect(identityStore, identityState, statusText, null, 3);
                composer.g0(identityEffectSlot);
            }
            pd0.f((h60) identityEffectSlot, composer, unit);
            Object pendingTrustSlot = composer.L();
            if (pendingTrustSlot == empty) {
                pendingTrustSlot = rq.M(null);
                composer.g0(pendingTrustSlot);
            }
            final mr0 pendingTrust = (mr0) pendingTrustSlot;
            Object editingHostSlot = composer.L();
            if (editingHostSlot == empty) {
                editingHostSlot = rq.M(null);
                composer.g0(editingHostSlot);
            }
            final mr0 editingHost = (mr0) editingHostSlot;
            // discovered hosts that are already saved, by fingerprint or by address and port, are left out
            Iterable iterable = (List) hosts.getValue();
            ArrayList filtered = new ArrayList<>();
            for (Object obj : iterable) {
                DiscoveredHost host = (DiscoveredHost) obj;
                List<KnownHost> list = (List) knownList.getValue();
                boolean alreadyKnown = false;
                // An empty saved list keeps every discovered host.
                if (!list.isEmpty()) {
                    for (KnownHost known : list) {
                        String fingerprint = host.getFingerprint();
                        String fpFromEvent = fingerprint != null ? fingerprint.toLowerCase(Locale.ROOT) : null;
                        // The fingerprint match ignores case and needs both values non-empty.
                        // Example: saved "AB12" and discovered "ab12" hide the host. Otherwise the
                        // host is hidden when address and port both match; Objects.equals also
                        // counts two null addresses as equal.
                        if (!(fpFromEvent == null || fpFromEvent.length() == 0) && known.getFpHex().length() > 0 && known.getFpHex().toLowerCase(Locale.ROOT).equals(fpFromEvent)) {
                            alreadyKnown = true;
                            break;
                        } else if (Objects.equals(known.getAddress(), host.getHost()) && known.getPort() == host.getPort()) {
                            alreadyKnown = true;
                            break;
                        }
                    }
                }
                if (!alreadyKnown) {
                    filtered.add(obj);
                }
            }
            final od1 manualConnect = ap0.f(composer);
            Object showManualSlot = composer.L();
            if (showManualSlot == empty) {
                showManualSlot = rq.M(Boolean.FALSE);
                composer.g0(showManualSlot);
            }
            final mr0 showManual = (mr0) showManualSlot;
            // container node holding the host grid and the manual-connect button
            z10 rootModifier = xd1.b;
            pn0 measurePolicy = ig.d(s2.e, false);
            int compositeKey = Long.hashCode(composer.T);
            nz0 locals = composer.l();
            hp0 materialized = vn.F(composer, rootModifier);
            no factory = on.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            fn1.e(on.e, composer, measurePolicy);
            fn1.e(on.d, composer, locals);
            Integer keyValue = compositeKey;
            fn1.e(on.f, composer, keyValue);
            fn1.c(composer, on.g);
            fn1.e(on.c, composer, materialized);
            b80 columns = new b80();
            // 160 is the minimum column size handed to the grid through columns.
            if (Float.compare(160.0F, 0.0F) <= 0) {
                throw new IllegalArgumentException("Provided min size should be larger than zero.");
            }
            qx0 contentPadding = new qx0(16.0F, 16.0F, 16.0F, 16.0F);
            uc rowSpacing = new uc(8.0F, new qc(0));
            uc columnSpacing = new uc(8.0F, new qc(0));
            // filtered is a new list on every pass, so h(filtered) decides whether the grid
            // content is rebuilt along with the other captured inputs and the sessionConfig bit.
            boolean gridChanged = composer.h(filtered) | composer.h(knownHosts) | composer.h(discovery) | composer.h(scope) | composer.h(context) | (dirty & 14) == 4 | composer.d(width)
                    | composer.d(height) | composer.d(fps);
            Object gridContentSlot = composer.L();
            if (gridChanged || gridContentSlot == empty) {
                gridContentSlot = new HostGridContent(filtered, statusText, connecting, knownList, knownHosts, discovery, scope, context, sessionConfig, width, height, fps, onSessionStart, identityState, pendingTrust, editingHost, hosts);
                composer.g0(gridContentSlot);
            }
            // The grid gets 16 padding on every side and 8 between rows and between columns.
            jo.g(columns, rootModifier, null, contentPadding, columnSpacing, rowSpacing, null, false, null, (d60) gridContentSlot, composer, 1772592);
            r00 enter = m00.c(null, 7).a(m00.a(null, 3));
            nf1 spec = qd0.Q(0.0F, 400.0F, null, 5);
            long threshold = so1.b;
            e10 exit = new e10(new cp1(null, null, null, new w81(0.0F, threshold, spec), null, 119)).a(m00.b(null, 3));
            nf alignment = s2.m;
            // The manual-connect button shares connecting and showManual with the sheet, so
            // opening the sheet and connection progress are visible to both.
            zs.b(qd0.J(s2.g(ep0.a, alignment), 20.0F), enter, exit, null, qd0.N(1151723869, new ManualConnectButton(connecting, showManual, 1), composer), composer,
                    200070);
            composer.p(true);
            // Each branch opens a W group with its own key and closes it with p(false). Both
            // outcomes leave the group structure balanced.
            if ((Boolean) showManual.getValue()) {
                composer.W(-2105311491);
                Object dismissSlot = composer.L();
                if (dismissSlot == empty) {
                    dismissSlot = new Dismiss(showManual, 4);
                    composer.g0(dismissSlot);
                }
                s50 onDismiss = (s50) dismissSlot;
                // The sheet gets both the input holders and everything connectToHost needs, so it
                // can connect without going back to this function.
                om sheetContent = qd0.N(150917816, new ManualConnectSheet(width, height, fps, scope, onSessionStart, addressInput, nameInput, portInput, connecting, showManual, identityState, statusText, pendingTrust, sessionConfig, manualConnect, context, discovery, knownHosts), composer);
                ap0.a(onDismiss, null, manualConnect, 0.0f, false, null, 0L, 0L, 0L, null, null, null, sheetContent, composer, 6);
                composer.p(false);
            } else {
                composer.W(-2102784061);
                composer.p(false);
            }
            PendingTrust trust = (PendingTrust) pendingTrust.getValue();
            if (trust == null) {
                composer.W(-2102586809);
                composer.p(false);
            } else {
                composer.W(-2102586808);
                // TRUST_NEW offers trusting the host or switching to pairing. FP_CHANGED offers
                // switching to pairing or cancelling. PAIR asks for a code and a device name.
                // Every dialog receives pendingTrust.
                PendingTrust.Kind kind = trust.getKind();
                switch (kind) {
                    case TRUST_NEW:
                        composer.W(418474823);
                        Object trustDismissSlot = composer.L();
                        if (trustDismissSlot == empty) {
                            trustDismissSlot = new Dismiss(pendingTrust, 5);
                            composer.g0(trustDismissSlot);
                        }
                        h5.a((s50) trustDismissSlot, qd0.N(2040965889, new TrustButton(width, height, fps, scope, onSessionStart, pendingTrust, identityState, statusText, connecting, sessionConfig, context, discovery, knownHosts, trust), composer), null, qd0.N(2060507011, new SwitchToPairButton(trust, pendingTrust, 0), composer), zs.q, qd0.N(2089818694, new TrustPromptText(trust, 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598);
                        composer.p(false);
                        break;
                    case FP_CHANGED:
                        composer.W(418515432);
                        Object changedDismissSlot = composer.L();
                        if (changedDismissSlot == empty) {
                            changedDismissSlot = new Dismiss(pendingTrust, 7);
                            composer.g0(changedDismissSlot);
                        }
                        h5.a((s50) changedDismissSlot, qd0.N(-578913160, new SwitchToPairButton(trust, pendingTrust, 1), composer), null, qd0.N(1020235898, new CancelButton(pendingTrust, 3), composer), zs.t, qd0.N(-876007811, new TrustPromptText(trust, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598);
                        composer.p(false);
                        break;
                    case PAIR:
                        composer.W(89984279);
                        // The four pairing holders are recreated whenever composer.f(trust)
                        // reports a different trust. A new prompt therefore starts with an empty
                        // code, no error and pairing false.
                        boolean trustChanged = composer.f(trust);
                        Object pairCodeSlot = composer.L();
                        if (trustChanged || pairCodeSlot == empty) {
                            pairCodeSlot = rq.M("");
                            composer.g0(pairCodeSlot);
                        }
                        final mr0 pairCode = (mr0) pairCodeSlot;
                        boolean trustChanged2 = composer.f(trust);
                        Object deviceNameSlot = composer.L();
                        if (trustChanged2 || deviceNameSlot == empty) {
                            // The device name field defaults to the phone model, or "Android" when
                            // Build.MODEL is null.
                            String model = Build.MODEL;
                            if (model == null) {
                                model = "Android";
                            }
                            deviceNameSlot = rq.M(model);
                            composer.g0(deviceNameSlot);
                        }
                        final mr0 deviceName = (mr0) deviceNameSlot;
                        boolean trustChanged3 = composer.f(trust);
                        Object pairingSlot = composer.L();
                        if (trustChanged3 || pairingSlot == empty) {
                            pairingSlot = rq.M(Boolean.FALSE);
                            composer.g0(pairingSlot);
                        }
                        final mr0 pairing = (mr0) pairingSlot;
                        boolean trustChanged4 = composer.f(trust);
                        Object pairErrorSlot = composer.L();
                        if (trustChanged4 || pairErrorSlot == empty) {
                            pairErrorSlot = rq.M(null);
                            composer.g0(pairErrorSlot);
                        }
                        final mr0 pairError = (mr0) pairErrorSlot;
                        boolean pairingChanged = composer.f(pairing);
                        Object pairDismissSlot = composer.L();
                        // The dismiss action is rebuilt when pairing changes because it receives
                        // the pairing holder.
                        if (pairingChanged || pairDismissSlot == empty) {
                            pairDismissSlot = new PairDismiss(9, pairing, pendingTrust);
                            composer.g0(pairDismissSlot);
                        }
                        h5.a((s50) pairDismissSlot, qd0.N(144377273, new PairButton(width, height, fps, scope, onSessionStart, pairing, pairError, pairCode, deviceName, identityState, knownList, pendingTrust, statusText, connecting, sessionConfig, context, discovery, knownHosts, trust), composer), null, qd0.N(1743526331, new ti(3, pairing, pendingTrust), composer), zs.v, qd0.N(-152717378, new PairFields(pairCode, deviceName, pairError, 2), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592);
                        composer.p(false);
                        break;
                    // Any other kind calls qc.m() and returns at once. This skips the rename
                    // dialog and the restart callback below.
                    default:
                        composer.W(418477362);
                        composer.p(false);
                        qc.m();
                        return;
                }
                composer.p(false);
            }
            // The rename dialog shows only while editingHost holds a KnownHost. Its text field
            // starts from the saved name and resets when a different host is set.
            KnownHost kh = (KnownHost) editingHost.getValue();
            if (kh == null) {
                composer.W(-2096831938);
                composer.p(false);
            } else {
                composer.W(-2096831937);
                boolean hostChanged = composer.f(kh);
                Object connectNameSlot = composer.L();
                if (hostChanged || connectNameSlot == empty) {
                    connectNameSlot = rq.M(kh.getName());
                    composer.g0(connectNameSlot);
                }
                final mr0 editName = (mr0) connectNameSlot;
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new Dismiss(editingHost, 3);
                    composer.g0(onDismiss);
                }
                h5.a((s50) onDismiss, qd0.N(1669481108, new SaveNameButton(knownHosts, kh, editName, knownList, editingHost), composer), null, qd0.N(-2055214382, new CancelButton(editingHost, 2), composer), zs.A, qd0.N(-1199806673, new ti(1, editName, kh), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        i41 restart = composer.r();
        if (restart != null) {
            // The restart callback captures the original changed value together with both
            // arguments.
            restart.d = new ti(changed, 2, sessionConfig, onSessionStart);
        }
    }

    /**
     * The saved entry is looked up by exact address and port. The display name is the saved name,
     * then the discovered name, then the trimmed advertised name if non-empty, then the address.
     * Example: no saved or discovered host with advName "  Den  " gives "Den". A missing discovery
     * record with no saved entry always leads to PAIR.
     */
    public static void resolveTrust(KnownHostStore knownHosts, HostDiscovery discovery, js scope, mr0 identity, mr0 statusText, mr0 connecting, Context context, ConnectionConfig sessionConfig, d60 onSessionStart, int width, int height, int fps, mr0 pendingTrust, String address, int port, DiscoveredHost discovered, String advName, int defaultsMask) {
        // bits 15 and 16 of the mask mark the optional arguments as omitted
        DiscoveredHost discoveredHost = (defaultsMask & 32768) != 0 ? null : discovered;
        String advertisedName = (65536 & defaultsMask) != 0 ? null : advName;
        KnownHost known = knownHosts.get(address, port);
        String fp = discoveredHost != null ? discoveredHost.getFingerprint() : null;
        String fpFromLan = fp != null ? fp.toLowerCase(Locale.ROOT) : null;
        String displayName = known != null ? known.getName() : null;
        if (displayName == null) {
            if (discoveredHost != null) {
                displayName = discoveredHost.getName();
            } else {
                String lanName = null;
                if (advertisedName != null) {
                    String trimmed = StringsKt.trim(advertisedName).toString();
                    if (trimmed != null && trimmed.length() > 0) {
                        lanName = trimmed;
                    }
                }
                displayName = lanName == null ? address : lanName;
            }
        }
        // Connects directly when the host is saved and either no LAN fingerprint was seen or it
        // equals the stored one. Only the LAN value is lowercased before this comparison.
        if (known != null && (fpFromLan == null || fpFromLan.equals(known.getFpHex()))) {
            connectToHost(discovery, scope, identity, statusText, connecting, context, sessionConfig, knownHosts, onSessionStart, width, height, fps, address, port, known.getName(), known.getFpHex());
            return;
        }
        if (known != null) {
            // A saved host whose LAN fingerprint differs keeps its saved name in the FP_CHANGED
            // prompt.
            pendingTrust.setValue(new PendingTrust(address, port, known.getName(), fpFromLan, PendingTrust.Kind.FP_CHANGED));
        } else if (discoveredHost == null || discoveredHost.getPairingRequired()) {
            pendingTrust.setValue(new PendingTrust(address, port, displayName, fpFromLan, PendingTrust.Kind.PAIR));
        } else {
            // TRUST_NEW carries the fingerprint in its original case, not fpFromLan.
            pendingTrust.setValue(new PendingTrust(address, port, displayName, discoveredHost.getFingerprint(), PendingTrust.Kind.TRUST_NEW));
        }
    }

    /**
     * Without an identity, only a status message is set and nothing else changes. Otherwise
     * connecting is set true and the status reads "Connecting to <address>:<port>…". Discovery is
     * stopped before ConnectAttempt is launched in scope, and ConnectAttempt receives connecting
     * and statusText to report the outcome.
     */
    public static final void connectToHost(HostDiscovery discovery, js scope, mr0 identity, mr0 statusText, mr0 connecting, Context context, ConnectionConfig sessionConfig, KnownHostStore knownHosts, d60 onSessionStart, int width, int height, int fps, String address, int port, String name, String fpHex) {
        ClientIdentity id = (ClientIdentity) identity.getValue();
        if (id == null) {
            statusText.setValue("Identity not ready yet — try again in a moment");
            return;
        }
        connecting.setValue(Boolean.TRUE);
        statusText.setValue("Connecting to " + address + ":" + port + "…");
        discovery.stop();
        h5.F(scope, null, new ConnectAttempt(context, sessionConfig, fpHex, knownHosts, address, port, name, onSessionStart, discovery, width, height, fps, id, connecting, statusText, null), 3);
    }

    public static final boolean booleanValue(mr0 state) {
        // Unboxing throws NullPointerException if the holder's value is null.
        return ((Boolean) state.getValue()).booleanValue();
    }
}
