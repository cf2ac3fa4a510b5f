package k0;

/**
 * Stand-in for androidx.compose.material3.TextFieldColors: its 43 colour slots (k is the text
 * selection colours). a(...) is copy: an Unspecified colour or a null selection keeps the slot.
 */
public final class q1_2 {
    public final long a;
    public final long b_3;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final app.pack.util.p1_2 k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final long q;
    public final long r;
    public final long s;
    public final long t;
    public final long u;
    public final long v;
    public final long w;
    public final long x;
    public final long y;
    public final long z;
    public final long A;
    public final long B;
    public final long C;
    public final long D;
    public final long E;
    public final long F;
    public final long G;
    public final long H;
    public final long I;
    public final long J;
    public final long K;
    public final long L;
    public final long M;
    public final long N;
    public final long O;
    public final long P;
    public final long Q;

    public q1_2(
            long a, long b_3, long c, long d, long e, long f, long g, long h, long i, long j,
            app.pack.util.p1_2 k, long l, long m, long n, long o, long p, long q, long r, long s, long t,
            long u, long v, long w, long x, long y, long z, long A, long B, long C, long D, long E, long F,
            long G, long H, long I, long J, long K, long L, long M, long N, long O, long P, long Q) {
        this.a = a;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
    }

    public q1_2 a(
            long a, long b_3, long c, long d, long e, long f, long g, long h, long i, long j,
            app.pack.util.p1_2 k, long l, long m, long n, long o, long p, long q, long r, long s, long t,
            long u, long v, long w, long x, long y, long z, long A, long B, long C, long D, long E, long F,
            long G, long H, long I, long J, long K, long L, long M, long N, long O, long P, long Q) {
        return new q1_2(
                a != k1.r_2.g ? a : this.a, b_3 != k1.r_2.g ? b_3 : this.b_3, c != k1.r_2.g ? c : this.c,
                d != k1.r_2.g ? d : this.d, e != k1.r_2.g ? e : this.e, f != k1.r_2.g ? f : this.f,
                g != k1.r_2.g ? g : this.g, h != k1.r_2.g ? h : this.h, i != k1.r_2.g ? i : this.i,
                j != k1.r_2.g ? j : this.j, k != null ? k : this.k, l != k1.r_2.g ? l : this.l,
                m != k1.r_2.g ? m : this.m, n != k1.r_2.g ? n : this.n, o != k1.r_2.g ? o : this.o,
                p != k1.r_2.g ? p : this.p, q != k1.r_2.g ? q : this.q, r != k1.r_2.g ? r : this.r,
                s != k1.r_2.g ? s : this.s, t != k1.r_2.g ? t : this.t, u != k1.r_2.g ? u : this.u,
                v != k1.r_2.g ? v : this.v, w != k1.r_2.g ? w : this.w, x != k1.r_2.g ? x : this.x,
                y != k1.r_2.g ? y : this.y, z != k1.r_2.g ? z : this.z, A != k1.r_2.g ? A : this.A,
                B != k1.r_2.g ? B : this.B, C != k1.r_2.g ? C : this.C, D != k1.r_2.g ? D : this.D,
                E != k1.r_2.g ? E : this.E, F != k1.r_2.g ? F : this.F, G != k1.r_2.g ? G : this.G,
                H != k1.r_2.g ? H : this.H, I != k1.r_2.g ? I : this.I, J != k1.r_2.g ? J : this.J,
                K != k1.r_2.g ? K : this.K, L != k1.r_2.g ? L : this.L, M != k1.r_2.g ? M : this.M,
                N != k1.r_2.g ? N : this.N, O != k1.r_2.g ? O : this.O, P != k1.r_2.g ? P : this.P,
                Q != k1.r_2.g ? Q : this.Q);
    }
}
