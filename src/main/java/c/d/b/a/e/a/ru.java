/*
 * Builds the dependency graph for one ad-loading scope on top of the parent component h2, then
 * hands out objects built from it. The constructor stores its arguments and wraps each factory in
 * a uw1 provider field. It also groups providers into sets (rw1) and keyed maps (mw1), such as the
 * thirty signal sources and the six named renderers. a(m00, h90) gives a qu this component plus
 * the caller's config and listener, while a() builds a u00<c90> from provider values and freshly
 * made parts. Fields are assigned in dependency order, since later factories take earlier fields
 * as arguments.
 */
package c.d.b.a.e.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * A y90 whose two a(...) overrides are its entry points; it also wraps itself as a y90 provider
 * (b1) so renderer factories can be handed this component.
 */
public final class ru extends y90 {
  /**
   * The parent component; its fields (h2.G, h2.f, h2.I and others) supply providers for this
   * scope, so it is assigned before any line that reads them.
   */
  public final au h2;
  public final a10 a;
  public final wk0 b;
  public final n20 c_4;
  public final ba1 d;
  public final a91 e;
  public final j71 f;
  public final n61 g;
  public final p60 h;
  /**
   * Each uw1 field from here on is a provider assigned once in the constructor; values come out of
   * it through get(), or it is passed unread to other factories.
   */
  public uw1<String> i;
  public uw1<z91> j_3;
  public uw1<Context> k;
  public uw1<dj> l;
  public uw1<u91> m;
  public uw1<f80<h30>> n;
  public uw1<String> o;
  public uw1<String> p;
  public uw1<r92> q;
  public uw1<j71> r;
  public uw1<aj0> s;
  public uw1<f80<h30>> t;
  public uw1<fk0> u;
  public uw1<xj0> v;
  public uw1<f80<h30>> w;
  public uw1<fl0> x;
  public uw1<Set<f80<h30>>> y;
  public uw1<Set<f80<h30>>> z;
  public uw1<tj0> A;
  public uw1<tj0> B;
  public uw1<Map<nc1, tj0>> C;
  public uw1<rj0> D;
  public uw1<Set<f80<xc1>>> E;
  /**
   * Declared without a type argument; the constructor stores the one-entry rw1 set built from
   * ck0.a here.
   */
  public uw1 F;
  public uw1<mk0> G;
  public uw1<f80<xc1>> H;
  public uw1<Set<f80<xc1>>> I;
  public uw1<ap0> J;
  public uw1<bp0> K;
  public uw1<f80<xc1>> L;
  public uw1<Set<f80<xc1>>> M;
  public uw1 N;
  public uw1<qc1> O;
  public uw1<Context> P;
  public uw1<ApplicationInfo> Q;
  public uw1<PackageInfo> R;
  public uw1<bi1<String>> S;
  public uw1<gj> T;
  public uw1<e91> U;
  public uw1<ti> V;
  public uw1<f10> W;
  public uw1<String> X;
  public uw1<ty0> Y;
  public uw1<xx0> Z;
  public uw1<sx0> a0;
  public uw1<Set<String>> b0;
  public uw1<d11> c0;
  public uw1<fy0> d0;
  public uw1<d01> e0;
  public uw1 f0;
  public uw1<Bundle> g0;
  public uw1<m11> h0;
  public uw1<xz0> i0;
  public uw1<g11> j0;
  public uw1<s11> k0;
  public uw1<m21> l0;
  public uw1<ky0> m0;
  public uw1<dz0> n0;
  public uw1<bi1<String>> o0;
  public uw1<ux0> p0;
  public uw1<f21> q0;
  public uw1<g31> r0;
  public uw1<m01> s0;
  public uw1<b21> t0;
  public uw1<h01> u0;
  public uw1<q01> v0;
  public uw1<py0> w0;
  public uw1<uz0> x0;
  public uw1<dv0> y0;
  public uw1<w11> z0;
  public uw1<xy0> A0;
  public uw1<n21> B0;
  public uw1<n61> C0;
  public uw1<jz0> D0;
  public uw1<q11> E0;
  public uw1<Set<w21<? extends t21<Bundle>>>> F0;
  public uw1<v21<Bundle>> G0;
  public uw1<g20> H0;
  public uw1<so0> I0;
  public uw1<uo0> J0;
  public uw1<dp0> K0;
  public uw1<yo0> L0;
  public uw1<f80<h30>> M0;
  public uw1<Set<f80<h30>>> N0;
  public uw1<f30> O0;
  public uw1<f80<r50>> P0;
  public uw1<y10> Q0;
  public uw1<f80<r50>> R0;
  public uw1<f80<r50>> S0;
  public uw1 T0;
  public uw1<f80<r50>> U0;
  public uw1<sn0> V0;
  public uw1<zv> W0;
  public uw1<rs0> X0;
  public uw1<ps0> Y0;
  public uw1<y81> Z0;
  public uw1<ad1> a1;
  public uw1<y90> b1;
  public uw1<nr0> c1;
  public uw1<wt0> d1;
  public uw1<op0<c90>> e1;
  public uw1<jr0> f1;
  public uw1<au0<c90, n91, zq0>> g1;
  public uw1<j50> h1;
  public uw1<gh0> i1;
  public uw1<br0> j1;
  public uw1<q> k1;
  public uw1<wu0> l1;
  public uw1<pu0<c90>> m1;
  public uw1<oq0> n1;
  public uw1<n20.a_2> o1;
  public uw1<su0> p1;
  public uw1<p60> q1;
  public uw1<ls0> r1;
  public uw1<Map<String, op0<c90>>> s1;
  public uw1<xz<c90>> t1;
  public uw1<f80<l60>> u1;
  public uw1<Set<f80<l60>>> v1;
  public uw1<c60> w1;
  public uw1<Set<f80<x30>>> x1;
  public uw1<Set<f80<x30>>> y1;
  public uw1<f80<b30>> z1;
  public uw1<Set<f80<b30>>> A1;
  public uw1<Set<f80<b30>>> B1;
  public uw1<x70> C1;
  public uw1<f80<b30>> D1;
  public uw1<f80<u30>> E1;
  public uw1<f80<u30>> F1;
  public uw1<Set<f80<u30>>> G1;
  public uw1<Set<f80<u30>>> H1;
  public uw1<Set<f80<g50>>> I1;
  public uw1<f80<ub2>> J1;
  public uw1<f80<ub2>> K1;
  public uw1<Set<f80<ub2>>> L1;
  public uw1<Set<f80<ub2>>> M1;
  public uw1<Set<f80<k80>>> N1;
  public uw1<f80<r40>> O1;
  public uw1<f80<r40>> P1;
  public uw1<f80<r40>> Q1;
  public uw1<Set<f80<r40>>> R1;
  public uw1<Set<f80<r40>>> S1;
  public uw1<Set<f80<r40>>> T1;
  public uw1<f80<r40>> U1;
  public uw1<Set<f80<c.d.b.a.a.q.a_2>>> V1;
  public uw1<Set<f80<c.d.b.a.a.q.a_2>>> W1;
  public uw1<Set<f80<c.d.b.a.a.q.a_2>>> X1;
  public uw1<b60> Y1;
  public uw1<Set<f80<c.d.b.a.a.v.a.o>>> Z1;
  public uw1<Set<f80<c.d.b.a.a.o.a_2>>> a2;
  public uw1<Set<f80<q30>>> b2;
  public uw1<Set<f80<c.d.b.a.a.y.a_2>>> c2;
  public uw1<Set<f80<c.d.b.a.a.y.a_2>>> d2;
  public uw1<q40> e2;
  public uw1<Set<f80<p72>>> f2;
  public uw1<Set<f80<v50>>> g2;

  /**
   * Keeps nine arguments in final fields; settingsModule, lifecycleModule and bridge go straight
   * into factories without being kept.
   */
  public ru(au appComponent,
      a10 config,
      s91 settingsModule,
      a20 lifecycleModule,
      wk0 executorFactory,
      p60 eventLogger,
      n20 appContextHolder,
      ba1 moduleScope,
      final su0 bridge,
      a91 deviceInfo,
      j71 settings,
      n61 networkState,
      final zt timerSource) {
    this.h2 = appComponent;
    this.a = config;
    this.b = executorFactory;
    this.c_4 = appContextHolder;
    this.d = moduleScope;
    this.e = deviceInfo;
    this.f = settings;
    this.g = networkState;
    this.h = eventLogger;
    // The package-name factory is both kept as field i (later read by k0) and passed to da1 for
    // the j_3 chain.
    o20 packageNameFactory = new o20(appContextHolder);
    this.i = packageNameFactory;
    // j_3 feeds k, l, T and the helpers c() and d(), so it is assigned before all of them.
    this.j_3 = lw1.a(new da1(moduleScope, h2.G, packageNameFactory));
    this.k = new ca1(moduleScope, j_3);
    fa1 deviceIdFactory = new fa1(moduleScope, j_3);
    this.l = deviceIdFactory;
    this.m = lw1.a(new t91(k, deviceIdFactory));
    this.n = new r91(settingsModule, m);
    this.o = new jm0(k);
    this.p = lw1.a(nm0.a);
    this.q = lw1.a(oi0.a(h2.k, o, h2.l, ca0.a, p));
    // Wraps the settings instance as provider r so it can join the graph; s gets it here and l0
    // later reads it through r.
    jw1 settingsFactory = (jw1) nw1.b(settings);
    this.r = settingsFactory;
    this.s = lw1.a(new hj0(q, settingsFactory));
    this.t = lw1.a(new qi0(s, (uw1) sb1.a));
    this.u = lw1.a(new ek0(h2.s));
    this.v = lw1.a(new wj0(u, h2.s));
    this.w = lw1.a(new yj0(v, (uw1) sb1.a));
    this.x = lw1.a(new el0(h2.H, h2.y));
    this.y = new yk0(executorFactory, x, (uw1) sb1.a);
    this.z = new z60(eventLogger);
    this.A = lw1.a(wi0.a);
    this.B = lw1.a(yi0.a);
    // Two-entry map keyed by nc1, SIGNALS to A and RENDERER to B; the size given to mw1.a matches
    // the two entries.
    ow1 rendererTypes = mw1.a(2);
    rendererTypes.a(nc1.SIGNALS, A);
    rendererTypes.a(nc1.RENDERER, B);
    mw1 providersByType = (mw1) rendererTypes.a();
    this.C = providersByType;
    sj0 providerFactory = new sj0(q, providersByType);
    this.D = providerFactory;
    this.E = lw1.a(new bj0((uw1) sb1.a, providerFactory));
    // rw1.a takes the number of single providers added to list a, then the number of set providers
    // added to list b; here that is one single (ck0.a) and no sets.
    tw1 adFactories = rw1.a(1, 0);
    adFactories.a.add(ck0.a);
    rw1 adFactorySet = (rw1) adFactories.a();
    this.F = adFactorySet;
    this.G = lw1.a(new ok0(u, adFactorySet, h2.h));
    this.H = lw1.a(new ak0(G, (uw1) sb1.a));
    this.I = new cl0(executorFactory, x, (uw1) sb1.a);
    this.J = lw1.a(cp0.a);
    ep0 counterFactory = new ep0(J);
    this.K = counterFactory;
    this.L = lw1.a(new po0(counterFactory, (uw1) sb1.a));
    // Two singles (H, L) go to list a and two set providers (E, I) to list b, mirroring rw1.a(2,
    // 2); adding a source means raising the matching count.
    tw1 bidSignals = rw1.a(2, 2);
    bidSignals.b.add(E);
    bidSignals.a.add(H);
    bidSignals.b.add(I);
    bidSignals.a.add(L);
    rw1 bidSignalSet = (rw1) bidSignals.a();
    this.M = bidSignalSet;
    zc1 bidCollector = new zc1(bidSignalSet);
    this.N = bidCollector;
    // O joins sb1.a, h2.f and the bid collector over set M; S, H0, e1, g1, m1 and a() all read
    // from O.
    this.O = lw1.a(new vc1(sb1.a, h2.f, bidCollector));
    this.P = lw1.a(new q20(appContextHolder, k));
    em0 applicationInfoFactory = new em0(P);
    this.Q = applicationInfoFactory;
    // R needs both P and the ApplicationInfo factory Q, so both are assigned first.
    this.R = lw1.a(new km0(P, applicationInfoFactory));
    this.S = lw1.a(new cm0(O, P));
    this.T = new aa1(moduleScope, j_3);
    u20 deviceInfoFactory = new u20(appContextHolder);
    this.U = deviceInfoFactory;
    this.V = lw1.a(new g10(h2.h, l, deviceInfoFactory));
    this.W = lw1.a(new i10(h2.h, V));
    this.X = new s20(appContextHolder, W);
    this.Y = vy0.a(X, h2.p, W, m, U);
    this.Z = new zx0(h2.K, U, k, h2.D);
    this.a0 = new rx0(U);
    // A one-name set (ea0.a) stored as b0 and given to c0 and f0.
    tw1 namesBuilder = rw1.a(1, 0);
    namesBuilder.a.add(ea0.a);
    rw1 names = (rw1) namesBuilder.a();
    this.b0 = names;
    this.c0 = new f11(h2.I, k, names);
    this.d0 = new iy0(X, h2.I, h2.j);
    this.e0 = new f01(P, sb1.a);
    this.f0 = new ey0(b0);
    p20 extrasFactory = new p20(appContextHolder);
    this.g0 = extrasFactory;
    this.h0 = new o11(sb1.a, extrasFactory);
    this.i0 = new b01(k, sb1.a);
    this.j0 = new k11(Q, R);
    this.k0 = new u11(h2.k, i);
    this.l0 = new o21(r);
    this.m0 = new my0(sb1.a, U);
    this.n0 = new fz0(sb1.a, k);
    this.o0 = lw1.a(new dm0(h2.z, k, sb1.a));
    this.p0 = new vx0(o0, (uw1) sb1.a);
    this.q0 = new h21(sb1.a, k, h2.l);
    this.r0 = new i31(sb1.a, k);
    this.s0 = new o01(sb1.a);
    this.t0 = new d21(h2.v, sb1.a, k);
    this.u0 = new k01(sb1.a);
    this.v0 = new s01(sb1.a, h2.N);
    this.w0 = new qy0((uw1) sb1.a, h2.D);
    this.x0 = yz0.a(h2.F, h2.f, T, Q, U);
    this.y0 = lw1.a(new cv0(h2.j));
    this.z0 = z11.a(sb1.a, h2.f, ea0.a, h2.n, P, U, y0);
    this.A0 = new bz0(k, h2.f, (uw1) sb1.a);
    this.B0 = new u21(sb1.a, k);
    // networkState is wrapped the same way as settings; D0 reads it.
    jw1 networkStateFactory = (jw1) nw1.b(networkState);
    this.C0 = networkStateFactory;
    this.D0 = new lz0(networkStateFactory);
    this.E0 = new p11(p);
    // Thirty single sources and no sets; a() builds its own v21 list in this same order, taking
    // h2.K and h2.M from the parent at the same positions.
    tw1 signalSources = rw1.a(30, 0);
    signalSources.a.add(Y);
    signalSources.a.add(Z);
    signalSources.a.add(a0);
    signalSources.a.add(c0);
    signalSources.a.add(d0);
    signalSources.a.add(e0);
    signalSources.a.add(f0);
    signalSources.a.add(h0);
    signalSources.a.add(i0);
    signalSources.a.add(j0);
    signalSources.a.add(k0);
    signalSources.a.add(l0);
    signalSources.a.add(m0);
    signalSources.a.add(n0);
    signalSources.a.add(p0);
    signalSources.a.add(q0);
    signalSources.a.add(h2.K);
    signalSources.a.add(r0);
    signalSources.a.add(h2.M);
    signalSources.a.add(s0);
    signalSources.a.add(t0);
    signalSources.a.add(u0);
    signalSources.a.add(v0);
    signalSources.a.add(w0);
    signalSources.a.add(x0);
    signalSources.a.add(z0);
    signalSources.a.add(A0);
    signalSources.a.add(B0);
    signalSources.a.add(D0);
    signalSources.a.add(E0);
    rw1 signalSourceSet = (rw1) signalSources.a();
    this.F0 = signalSourceSet;
    // a31 joins the thirty sources with sb1.a and becomes the last of the ten arguments to i20.a
    // for H0.
    a31 signalAggregator = new a31<>((uw1) sb1.a, signalSourceSet);
    this.G0 = signalAggregator;
    // The g20 built at the end of a() repeats these ten arguments in this order.
    this.H0 = i20.a(O, h2.l, Q, o, gm0.a, R, S, T, p, signalAggregator);
    ro0 contextFactory = new ro0(k);
    this.I0 = contextFactory;
    vo0 asyncContextFactory = new vo0(contextFactory, h2.g);
    this.J0 = asyncContextFactory;
    ip0 requestFactory = new ip0(k, H0, J, asyncContextFactory);
    this.K0 = requestFactory;
    // L0 wraps the request factory; M0 and U1 are both built from it.
    this.L0 = lw1.a(new xo0(requestFactory));
    this.M0 = lw1.a(new no0(L0, (uw1) sb1.a));
    // Four singles (n, t, w, M0) and two sets (y, z), mirroring rw1.a(4, 2); the finished set goes
    // to t60 for O0.
    tw1 adEventListeners = rw1.a(4, 2);
    adEventListeners.a.add(n);
    adEventListeners.a.add(t);
    adEventListeners.a.add(w);
    adEventListeners.b.add(y);
    adEventListeners.b.add(z);
    adEventListeners.a.add(M0);
    rw1 adEventListenerSet = (rw1) adEventListeners.a();
    this.N0 = adEventListenerSet;
    this.O0 = lw1.a(new t60(eventLogger, adEventListenerSet));
    this.P0 = lw1.a(new ui0(s, (uw1) sb1.a));
    this.Q0 = lw1.a(x10.a(k, U, h2.l, T, h2.u));
    this.R0 = lw1.a(new z10(lifecycleModule, Q0));
    this.S0 = lw1.a(new zj0(v, (uw1) sb1.a));
    jn0 viewFactory = new jn0(k, h2.v);
    this.T0 = viewFactory;
    this.U0 = lw1.a(new fm0(viewFactory, (uw1) sb1.a));
    this.V0 = jo0.a(h2.k, h2.d, yt.a, h2.O, h2.P, h2.Q);
    this.W0 = lw1.a(new cw(T));
    us0 reporterFactory = new us0(h2.R, h2.i, h2.S);
    this.X0 = reporterFactory;
    this.Y0 = lw1.a(new q70(eventLogger, h2.h, reporterFactory));
    r20 holderValueFactory = new r20(appContextHolder);
    this.Z0 = holderValueFactory;
    this.a1 = lw1.a(cd1.a((uw1) sb1.a, h2.r, Y0, h2.l, X, h2.p, P, holderValueFactory, h2.h, h2.z));
    // Wraps this component as a y90 provider for c1, f1, j1, l1 and n1; fields assigned after this
    // line are still null when the wrapper is made, so nothing may read them through b1 until the
    // constructor returns.
    jw1 componentInstance = (jw1) nw1.a(this);
    this.b1 = componentInstance;
    this.c1 = new or0(P, componentInstance);
    zt0 rtbHelperFactory = new zt0(y0);
    this.d1 = rtbHelperFactory;
    this.e1 = new da0(O, h2.I, c1, rtbHelperFactory);
    lr0 thirdPartyFactory = new lr0(P, h2.l, b1, (uw1) sb1.a);
    this.f1 = thirdPartyFactory;
    this.g1 = new eu0<>(O, (uw1) h2.I, (uw1) h2.T, thirdPartyFactory);
    f20 firstPartyConfigFactory = new f20(h2.X);
    this.h1 = firstPartyConfigFactory;
    this.i1 = lw1.a(vh0.a(ov.a, P, U, h2.z, h2.l, h2.A, q, firstPartyConfigFactory, d90.a));
    this.j1 = new hr0(P, h2.l, U, h2.d, b1, i1);
    this.k1 = new vu0(bridge);
    av0 customRendererFactory = new av0(P, b1);
    this.l1 = customRendererFactory;
    this.m1 = new tu0<>(O, (uw1) h2.I, k1, customRendererFactory);
    this.n1 = new tq0(P, h2.d, b1, h2.N);
    this.o1 = new t20(appContextHolder);
    this.p1 = new uu0(bridge);
    m70 recursiveListenerFactory = new m70(eventLogger);
    this.q1 = recursiveListenerFactory;
    // r1 takes o1 and p1, built just above from appContextHolder and bridge, plus the recursive
    // listener factory.
    this.r1 = new os0(h2.y, o1, p1, recursiveListenerFactory);
    // Renderers are registered under these keys.
    ow1 rendererMapBuilder = mw1.a(6);
    // Five entries go in through one helper call each, taking the key and provider with their
    // labels, the target map, then key and provider again; the RecursiveRenderer entry below does
    // this in three steps: two labelled j.a calls, then a plain put. The map is sized for these
    // six entries.
    c.a.a.a.a_2.a("RtbRendererInterstitial", "key", e1, "provider", rendererMapBuilder.a, "RtbRendererInterstitial", e1);
    c.a.a.a.a_2.a("ThirdPartyRenderer", "key", g1, "provider", rendererMapBuilder.a, "ThirdPartyRenderer", g1);
    c.a.a.a.a_2.a("FirstPartyRenderer", "key", j1, "provider", rendererMapBuilder.a, "FirstPartyRenderer", j1);
    c.a.a.a.a_2.a("CustomRenderer", "key", m1, "provider", rendererMapBuilder.a, "CustomRenderer", m1);
    c.a.a.a.a_2.a("CustomTabsRenderer", "key", n1, "provider", rendererMapBuilder.a, "CustomTabsRenderer", n1);
    c.d.b.a.b.j.j.a("RecursiveRenderer", "key");
    c.d.b.a.b.j.j.a(r1, "provider");
    rendererMapBuilder.a.put("RecursiveRenderer", r1);
    mw1 rendererMap = (mw1) rendererMapBuilder.a();
    this.s1 = rendererMap;
    // t1 wraps the six-entry renderer map; a() reads it when building the ws0 renderer factory.
    this.t1 = lw1.a(new a00<>(rendererMap));
    this.u1 = lw1.a(new si0(s, (uw1) sb1.a));
    tw1 sessionListeners = rw1.a(1, 0);
    sessionListeners.a.add(u1);
    rw1 sessionListenerSet = (rw1) sessionListeners.a();
    this.v1 = sessionListenerSet;
    // w1 receives the one-listener set v1; a() reads it as listenerHub.
    this.w1 = lw1.a(new m60(sessionListenerSet));
    // The executor-based sets from here on take (executorFactory, x, sb1.a), like y and I; many
    // event sets take eventLogger alone, and several factories take config with W.
    this.x1 = new xk0(executorFactory, x, (uw1) sb1.a);
    this.y1 = new s60(eventLogger);
    this.z1 = new c10(config, W);
    this.A1 = new vk0(executorFactory, x, (uw1) sb1.a);
    this.B1 = new a70(eventLogger);
    this.C1 = lw1.a(z70.a);
    this.D1 = new aa0(C1);
    this.E1 = new b10(config, W);
    this.F1 = lw1.a(new ti0(s, (uw1) sb1.a));
    this.G1 = new dl0(executorFactory, x, (uw1) sb1.a);
    this.H1 = new b70(eventLogger);
    this.I1 = new e70(eventLogger);
    this.J1 = new z00(config, W);
    this.K1 = lw1.a(new ri0(s, (uw1) sb1.a));
    this.L1 = new al0(executorFactory, x, (uw1) sb1.a);
    this.M1 = new w60(eventLogger);
    this.N1 = new o70(eventLogger);
    this.O1 = lw1.a(new e10(config, W));
    this.P1 = lw1.a(new vi0(s, (uw1) sb1.a));
    this.Q1 = lw1.a(new bk0(v, (uw1) sb1.a));
    this.R1 = new zk0(executorFactory, x, (uw1) sb1.a);
    this.S1 = new d70(eventLogger);
    this.T1 = new v60(eventLogger);
    this.U1 = lw1.a(new qo0(L0, (uw1) sb1.a));
    this.V1 = new bl0(executorFactory, x, (uw1) sb1.a);
    this.W1 = new n70(eventLogger);
    // No singles and two sets (V1, W1), so rw1.a(0, 2); the result feeds Y1.
    tw1 mergedListeners = rw1.a(0, 2);
    mergedListeners.b.add(V1);
    mergedListeners.b.add(W1);
    rw1 mergedListenerSet = (rw1) mergedListeners.a();
    this.X1 = mergedListenerSet;
    this.Y1 = lw1.a(new d60(mergedListenerSet));
    this.Z1 = new u60(eventLogger);
    this.a2 = new t70(eventLogger);
    this.b2 = new y60(eventLogger);
    this.c2 = new c70(eventLogger);
    // One set, c2, and no singles; the result is wrapped by s40 for e2.
    tw1 wrappedListeners = rw1.a(0, 1);
    wrappedListeners.b.add(c2);
    rw1 wrappedListenerSet = (rw1) wrappedListeners.a();
    this.d2 = wrappedListenerSet;
    this.e2 = lw1.a(new s40(wrappedListenerSet));
    this.f2 = new p70(eventLogger);
    this.g2 = new x60(eventLogger);
  }

  /**
   * Throws NullPointerException for a null config or listener before building anything, then
   * returns a qu holding this component with both arguments; its fourth argument is null.
   */
  @Override
  public final e90 a(m00 adConfig, h90 listener) {
    if (adConfig == null) {
      throw new NullPointerException();
    }
    if (listener == null) {
      throw new NullPointerException();
    }
    return new qu(this, adConfig, listener, null);
  }

  /**
   * Builds a new u00<c90> on each call: providers give shared parts through get(), and many
   * wrappers, including the whole signal list, are made fresh here.
   */
  @Override
  public final u00<c90> a() {
    // Sized for six entries: five added with b(...) and one with a(...), the value built from x.
    zf1 rendererListeners = ag1.d(6);
    rendererListeners.b(c.d.b.a.b.j.j.a(a, W.get()));
    rendererListeners.b(P0.get());
    rendererListeners.b(R0.get());
    rendererListeners.b(S0.get());
    rendererListeners.a(c.d.b.a.b.j.j.a(x.get(), pb1.a()));
    rendererListeners.b(U0.get());
    // Combines the six-entry listener set (wrapped in m50), device info, a wl0 built from P's
    // Context and the V0 provider, plus values from h2.f and J.
    om0 omHelper = c.d.b.a.b.j.j.a(
        new m50(rendererListeners.a()),
        u20.a(c_4),
        new wl0(
            c.d.b.a.b.j.j.d(),
            pb1.a(),
            c.d.b.a.b.j.j.g(P.get()),
            lw1.b(V0)),
        pb1.a(),
        h2.f.get(),
        J.get());
    um0 viewHelper = new um0(
        c(),
        qt.a(h2.c_4),
        u20.a(c_4),
        pb1.a());
    e91 deviceInfoValue = u20.a(c_4);
    qc1 auction = O.get();
    // Maps five message names to handlers; "storeSetting" and "contentVerticalOptedOutSetting"
    // each get d(), while "contentUrlOptedOutSetting" reuses the W0 value built from T in the
    // constructor.
    xv messageHandlers = new xv(wf1.a(
        "setCookie", new ew(P.get()),
        "setRenderInBrowser", new fw(h2.N.get()),
        "storeSetting", new hw(d()),
        "contentUrlOptedOutSetting", W0.get(),
        "contentVerticalOptedOutSetting", new bw(d())));
    // Built from the values of O, Y0, O0, a1 and t1, so it receives the renderer map that t1 wraps
    // along with the auction and logger providers.
    ws0 rendererFactory =
        c.d.b.a.b.j.j.a(
            O.get(),
            Y0.get(),
            O0.get(),
            a1.get(),
            t1.get(),
            pb1.a(),
            h2.f.get());
    // Fetched from w1, which wraps the session listener set.
    c60 listenerHub = w1.get();
    ln0 viewabilityHelper = new ln0(
        pb1.a(),
        new dn0(it.a(h2.c_4)),
        lw1.b(V0));
    // The g20 repeats H0's ten-argument list with values fetched directly, such as b() where Q
    // stood, jm0.a(c()) where o stood and d() where T stood. Its v21 holds thirty sources, six
    // passed first and twenty-four in the array, in the F0 order, with h2.K and h2.M read from the
    // parent in their slots.
    return c.d.b.a.b.j.j.a(
        omHelper,
        viewHelper,
        deviceInfoValue,
        auction,
        messageHandlers,
        rendererFactory,
        listenerHub,
        e,
        viewabilityHelper,
        new g20(
            O.get(),
            qt.a(h2.c_4),
            b(),
            jm0.a(c()),
            hm0.a(),
            R.get(),
            lw1.b(S),
            d(),
            p.get(),
            new v21<>(pb1.a(), ag1.a(
                new ty0(
                    s20.a(W.get()),
                    h2.p.get(),
                    W.get(),
                    m.get(),
                    u20.a(c_4)),
                new xx0(h2.K.get(), u20.a(c_4), c(), h2.D.get()),
                new sx0(u20.a(c_4)),
                new d11(h2.I.get(), c(), new kg1<>(ba0.a())),
                new fy0(s20.a(W.get()), h2.I.get(), h2.j.get()),
                new d01(P.get(), pb1.a()),
                new w21[] {
                    new cy0(new kg1<>(ba0.a())),
                    new m11(pb1.a(), c_4.c),
                    new xz0(c(), pb1.a()),
                    new g11(b(), R.get()),
                    new s11(it.a(h2.c_4), c_4.d),
                    new m21(f),
                    new ky0(pb1.a(), u20.a(c_4)),
                    new dz0(pb1.a(), c()),
                    new ux0(o0.get(), pb1.a()),
                    new f21(pb1.a(), c(), qt.a(h2.c_4)),
                    h2.K.get(),
                    new g31(pb1.a(), c()),
                    h2.M.get(),
                    new m01(pb1.a()),
                    new b21(h2.v.get(), pb1.a(), c()),
                    new h01(pb1.a()),
                    new q01(pb1.a(), h2.N.get()),
                    new py0(pb1.a(), h2.D.get()),
                    new uz0(bv.a(h2.b),
                        h2.f.get(),
                        d(),
                        b(),
                        u20.a(c_4)),
                    new w11(pb1.a(),
                        h2.f.get(),
                        ba0.a(),
                        h2.n.get(),
                        P.get(),
                        u20.a(c_4),
                        y0.get()),
                    new xy0(c(), h2.f.get(), pb1.a()),
                    new n21(pb1.a(), c()),
                    new jz0(g),
                    new q11(p.get())
                }))),
        pb1.a());
  }

  /**
   * Derives the ApplicationInfo from P's Context through em0, the class that also backs field Q.
   */
  public final ApplicationInfo b() {
    return em0.a(P.get());
  }

  /**
   * Derives the Context from j_3's value through ca1, the class that also backs field k.
   */
  public final Context c() {
    return ca1.a(j_3.get());
  }

  /**
   * Derives the gj value from j_3 through aa1, the class that also backs field T; a() uses it for
   * the settings handlers, the g20 and uz0.
   */
  public final gj d() {
    return aa1.a(j_3.get());
  }
}
