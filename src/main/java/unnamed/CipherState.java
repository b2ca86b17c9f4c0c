/*
 * Holds only plain int fields, with no methods and no constructor, that other code in this package
 * reads and overwrites directly. The class is final and package-private, so only code in this
 * package can create or reach an instance. The fields are neither volatile nor guarded, so one
 * instance shared across threads needs outside coordination.
 */
package unnamed;

// Working words shared by the round classes; each transform reads and rewrites them in place.
final class CipherState {
	/**
	 * The x series runs without gaps from x0 to x164, 165 fields; int arithmetic on them wraps
	 * modulo 2^32.
	 */
	int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15;
	int x16, x17, x18, x19, x20, x21, x22, x23, x24, x25, x26, x27, x28, x29, x30, x31;
	int x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42, x43, x44, x45, x46, x47;
	int x48, x49, x50, x51, x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63;
	int x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79;
	int x80, x81, x82, x83, x84, x85, x86, x87, x88, x89, x90, x91, x92, x93, x94, x95;
	int x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x109, x110, x111;
	int x112, x113, x114, x115, x116, x117, x118, x119, x120, x121, x122, x123, x124, x125, x126, x127;
	int x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143;
	int x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155, x156, x157, x158, x159;
	int x160, x161, x162, x163, x164;
	/**
	 * The s series has gaps, starting with s012, so no field exists for a missing number and names
	 * cannot be computed from a running index.
	 */
	int s000, s001, s002, s003, s004, s005, s006, s007, s008, s009, s010, s011, s013, s014, s015, s016;
	int s017, s018, s019, s020, s021, s022, s023, s024, s025, s026, s027, s028, s029, s031, s032, s033;
	int s034, s035, s036, s037, s038, s039, s040, s041, s042, s044, s045, s047, s048, s049, s050, s052;
	int s053, s054, s056, s057, s058, s059, s060, s061, s062, s063, s064, s065, s066, s067, s068, s069;
	int s070, s071, s072, s073, s074, s075, s076, s077, s078, s079, s080, s081, s082, s084, s085, s086;
	int s087, s088, s089, s091, s092, s093, s094, s095, s096, s097, s098, s099, s100, s101, s102, s103;
	int s104, s105, s106, s107, s108, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120;
	int s121, s122, s123, s124, s125, s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136;
	int s137, s138, s139, s140, s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153;
	int s154, s155, s157, s158, s159, s160, s161, s162, s163, s164;
	/**
	 * These short names form no complete sequence either; each is an independent field.
	 */
	int A, B, D, E, F, G, H, I, J, K, L, M, N, O, P, Q;
	int R, S, T, U, V, W, Y, Z, a, aA, aB, aC, aD, aE, aF, aH;
	int aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
	int aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an;
	int ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC;
	int bD, bE, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT;
	int bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj;
	int bk, bl, bm, bn, bo, bp, bq, br, bs, bu, bv, bw, bx, by, bz, c;
	int cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci;
	int cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy;
	int cz, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s;
	int t, v, w, x, y, z;
}
