/*
 * Holds a fixed table of named int values and int arrays that other code reads directly; nothing
 * here computes anything or changes data after class initialization. The scalar fields are small
 * non-negative numbers from 0 to 66, and their names fall into runs that count upward by letter,
 * break off and start again. The same number often appears under several names. Each array value
 * is either just below 17 million or just above 2.13 billion, so every value fits in an int. No
 * method here controls access, so callers share these values only by reading the fields.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, and an instance would carry no state because every member is
 * static. Each int field below has a constant initializer, which makes it a compile-time constant.
 * javac copies such values into every class that reads them, so a changed value takes effect
 * elsewhere only after those classes are recompiled. Reading one of these int constants does not
 * trigger initialization of this class.
 */
public final class ResourceIds {
    /**
     * Values are not unique across names: RES_A, RES_A4, RES_B0, RES_M, RES_a0 and RES_v0 all
     * equal 3. Code that compares a received int against these constants cannot tell those names
     * apart. A switch that holds both case RES_A and case RES_A4 fails to compile with a duplicate
     * case label.
     */
    public static final int RES_A = 3;
    public static final int RES_A0 = 2;
    /**
     * Names ending in 2 start at zero: RES_A2 through RES_Q2 count from 0 to 16. RES_R2 then jumps
     * to 19 and RES_T2 reaches 21, so 17 and 18 have no name in this run. The run restarts at
     * RES_V2 = 0, and RES_Z2 is 1, the same as RES_W2.
     */
    public static final int RES_A2 = 0;
    /**
     * Names ending in 3 do not rise by letter. RES_A3 is 7, RES_B3 is 11 and RES_C3 is 12, and
     * there is no RES_D3. RES_E3 then drops to 0 and climbs again, skipping 5 between RES_I3 = 4
     * and RES_J3 = 6. So no offset from a letter's position gives these values; RES_A3 and RES_K3
     * are both 7.
     */
    public static final int RES_A3 = 7;
    /**
     * Names ending in 4 rise by one per letter, from 3 here to 13 at RES_K4, and stop there. After
     * K, the only uppercase names with this ending are RES_T4 and RES_Z4, and both are 0.
     */
    public static final int RES_A4 = 3;
    /**
     * Names ending in 5 run from 4 here to 21 at RES_R5, one step per letter. There is no S5, and
     * the run restarts at 0 with RES_U5, reaching 5 at RES_Z5.
     */
    public static final int RES_A5 = 4;
    /**
     * Names ending in 6 rise from 9 here to 25 at RES_Q6. There is no RES_R6, and the run starts
     * over at RES_S6 = 0, reaches 7 at RES_Z6 and goes on in lowercase with RES_a7 = 8.
     */
    public static final int RES_A6 = 9;
    /**
     * Names ending in 7 form an unbroken run from RES_A7 to RES_Z7. The value rises by one per
     * letter, from 18 for A to 43 for Z, because each uppercase letter has a 7 constant. The
     * lowercase names ending in 8 continue the count at 44 with RES_a8.
     */
    public static final int RES_A7 = 18;
    public static final int RES_B = 4;
    /**
     * Names ending in 0 form a similar run: RES_A0 is 2, and each later uppercase letter adds one,
     * up to RES_Z0 at 27. The lowercase names ending in 1 carry the count on from 28 at RES_a1.
     */
    public static final int RES_B0 = 3;
    public static final int RES_B2 = 1;
    public static final int RES_B3 = 11;
    public static final int RES_B4 = 4;
    public static final int RES_B5 = 5;
    public static final int RES_B6 = 10;
    public static final int RES_B7 = 19;
    /**
     * Names ending in 8 start at zero here: RES_B8 through RES_I8 count from 0 to 7. The lowercase
     * names with this ending belong to a different range, from 44 upward, so a shared ending does
     * not mean a shared range.
     */
    public static final int RES_B8 = 0;
    public static final int RES_C = 5;
    public static final int RES_C0 = 4;
    public static final int RES_C2 = 2;
    public static final int RES_C3 = 12;
    public static final int RES_C4 = 5;
    public static final int RES_C5 = 6;
    public static final int RES_C6 = 11;
    public static final int RES_C7 = 20;
    public static final int RES_C8 = 1;
    public static final int RES_D = 6;
    public static final int RES_D0 = 5;
    public static final int RES_D2 = 3;
    public static final int RES_D4 = 6;
    public static final int RES_D5 = 7;
    public static final int RES_D6 = 12;
    public static final int RES_D7 = 21;
    public static final int RES_D8 = 2;
    public static final int RES_E = 7;
    public static final int RES_E0 = 6;
    public static final int RES_E2 = 4;
    public static final int RES_E3 = 0;
    public static final int RES_E4 = 7;
    public static final int RES_E5 = 8;
    public static final int RES_E6 = 13;
    public static final int RES_E7 = 22;
    public static final int RES_E8 = 3;
    public static final int RES_F = 8;
    public static final int RES_F0 = 7;
    public static final int RES_F2 = 5;
    public static final int RES_F3 = 1;
    public static final int RES_F4 = 8;
    public static final int RES_F5 = 9;
    public static final int RES_F6 = 14;
    public static final int RES_F7 = 23;
    public static final int RES_F8 = 4;
    public static final int RES_G = 9;
    public static final int RES_G0 = 8;
    public static final int RES_G2 = 6;
    public static final int RES_G3 = 2;
    public static final int RES_G4 = 9;
    public static final int RES_G5 = 10;
    public static final int RES_G6 = 15;
    public static final int RES_G7 = 24;
    public static final int RES_G8 = 5;
    public static final int RES_H = 10;
    public static final int RES_H0 = 9;
    public static final int RES_H2 = 7;
    public static final int RES_H3 = 3;
    public static final int RES_H4 = 10;
    public static final int RES_H5 = 11;
    public static final int RES_H6 = 16;
    public static final int RES_H7 = 25;
    public static final int RES_H8 = 6;
    public static final int RES_I = 11;
    public static final int RES_I0 = 10;
    public static final int RES_I2 = 8;
    public static final int RES_I3 = 4;
    public static final int RES_I4 = 11;
    public static final int RES_I5 = 12;
    public static final int RES_I6 = 17;
    public static final int RES_I7 = 26;
    public static final int RES_I8 = 7;
    public static final int RES_J0 = 11;
    public static final int RES_J2 = 9;
    public static final int RES_J3 = 6;
    public static final int RES_J4 = 12;
    public static final int RES_J5 = 13;
    public static final int RES_J6 = 18;
    public static final int RES_J7 = 27;
    /**
     * The bare single-letter names form several short runs rather than one sequence. RES_A to
     * RES_I go from 3 to 11, and there is no RES_J. RES_K restarts at 1 and climbs to 8 at RES_R.
     * RES_U, RES_X, RES_n and RES_x each begin again at 0. A bare name's value therefore says
     * nothing about its place in the alphabet.
     */
    public static final int RES_K = 1;
    public static final int RES_K0 = 12;
    public static final int RES_K2 = 10;
    public static final int RES_K3 = 7;
    public static final int RES_K4 = 13;
    public static final int RES_K5 = 14;
    public static final int RES_K6 = 19;
    public static final int RES_K7 = 28;
    public static final int RES_L = 2;
    public static final int RES_L0 = 13;
    public static final int RES_L2 = 11;
    public static final int RES_L3 = 8;
    public static final int RES_L5 = 15;
    public static final int RES_L6 = 20;
    public static final int RES_L7 = 29;
    public static final int RES_M = 3;
    public static final int RES_M0 = 14;
    public static final int RES_M2 = 12;
    public static final int RES_M3 = 9;
    public static final int RES_M5 = 16;
    public static final int RES_M6 = 21;
    public static final int RES_M7 = 30;
    public static final int RES_N = 4;
    public static final int RES_N0 = 15;
    public static final int RES_N2 = 13;
    public static final int RES_N3 = 10;
    public static final int RES_N5 = 17;
    public static final int RES_N6 = 22;
    public static final int RES_N7 = 31;
    public static final int RES_O = 5;
    public static final int RES_O0 = 16;
    /**
     * Among the uppercase names ending in 1, only O, P, S, X, Y and Z appear, with values from 0
     * to 2. RES_O1, RES_S1 and RES_X1 are all 0.
     */
    public static final int RES_O1 = 0;
    public static final int RES_O2 = 14;
    public static final int RES_O5 = 18;
    public static final int RES_O6 = 23;
    public static final int RES_O7 = 32;
    public static final int RES_P = 6;
    public static final int RES_P0 = 17;
    public static final int RES_P1 = 1;
    public static final int RES_P2 = 15;
    public static final int RES_P5 = 19;
    public static final int RES_P6 = 24;
    public static final int RES_P7 = 33;
    public static final int RES_Q = 7;
    public static final int RES_Q0 = 18;
    public static final int RES_Q2 = 16;
    public static final int RES_Q5 = 20;
    public static final int RES_Q6 = 25;
    public static final int RES_Q7 = 34;
    public static final int RES_R = 8;
    public static final int RES_R0 = 19;
    public static final int RES_R2 = 19;
    public static final int RES_R3 = 0;
    public static final int RES_R5 = 21;
    public static final int RES_R7 = 35;
    public static final int RES_S0 = 20;
    public static final int RES_S1 = 0;
    public static final int RES_S2 = 20;
    public static final int RES_S3 = 1;
    public static final int RES_S6 = 0;
    public static final int RES_S7 = 36;
    public static final int RES_T0 = 21;
    public static final int RES_T2 = 21;
    public static final int RES_T4 = 0;
    public static final int RES_T6 = 1;
    public static final int RES_T7 = 37;
    public static final int RES_U = 0;
    public static final int RES_U0 = 22;
    public static final int RES_U3 = 0;
    public static final int RES_U5 = 0;
    public static final int RES_U6 = 2;
    public static final int RES_U7 = 38;
    public static final int RES_V = 1;
    public static final int RES_V0 = 23;
    public static final int RES_V2 = 0;
    public static final int RES_V3 = 1;
    public static final int RES_V5 = 1;
    public static final int RES_V6 = 3;
    public static final int RES_V7 = 39;
    public static final int RES_W0 = 24;
    public static final int RES_W2 = 1;
    public static final int RES_W5 = 2;
    public static final int RES_W6 = 4;
    public static final int RES_W7 = 40;
    public static final int RES_X = 0;
    public static final int RES_X0 = 25;
    public static final int RES_X1 = 0;
    public static final int RES_X2 = 2;
    public static final int RES_X5 = 3;
    public static final int RES_X6 = 5;
    public static final int RES_X7 = 41;
    public static final int RES_Y = 1;
    public static final int RES_Y0 = 26;
    public static final int RES_Y1 = 1;
    public static final int RES_Y3 = 0;
    public static final int RES_Y5 = 4;
    public static final int RES_Y6 = 6;
    public static final int RES_Y7 = 42;
    public static final int RES_Z = 2;
    public static final int RES_Z0 = 27;
    public static final int RES_Z1 = 2;
    public static final int RES_Z2 = 1;
    public static final int RES_Z3 = 1;
    public static final int RES_Z4 = 0;
    public static final int RES_Z5 = 5;
    public static final int RES_Z6 = 7;
    public static final int RES_Z7 = 43;
    public static final int RES_a0 = 3;
    /**
     * The lowercase run ending in 1 climbs from 28 here to 37 at RES_j1. RES_k1 is then 39, so 38
     * is skipped, and the run ends at 41 with RES_m1. After that, RES_p1, RES_t1 and RES_w1 each
     * restart at 0.
     */
    public static final int RES_a1 = 28;
    public static final int RES_a3 = 2;
    public static final int RES_a4 = 2;
    public static final int RES_a6 = 6;
    public static final int RES_a7 = 8;
    /**
     * Continues the count of the uppercase names ending in 7, from 44 here to 56 at RES_m8. RES_n8
     * is 59, so 57 and 58 are absent. From there the count rises by one to 66 at RES_u8, the
     * largest scalar value in the class, and RES_w8 restarts at 0.
     */
    public static final int RES_a8 = 44;
    public static final int RES_b0 = 4;
    public static final int RES_b1 = 29;
    public static final int RES_b3 = 3;
    public static final int RES_b6 = 7;
    public static final int RES_b7 = 9;
    public static final int RES_b8 = 45;
    public static final int RES_c0 = 5;
    public static final int RES_c1 = 30;
    public static final int RES_c3 = 4;
    public static final int RES_c4 = 0;
    public static final int RES_c5 = 0;
    public static final int RES_c6 = 8;
    public static final int RES_c7 = 10;
    public static final int RES_c8 = 46;
    public static final int RES_d0 = 6;
    public static final int RES_d1 = 31;
    /**
     * RES_d3 is 6 while RES_c3 is 4, so this run skips 5. Further on, the lowercase names ending
     * in 3 restart at 0 twice, at RES_i3 and at RES_t3.
     */
    public static final int RES_d3 = 6;
    public static final int RES_d4 = 1;
    public static final int RES_d5 = 1;
    public static final int RES_d6 = 9;
    /**
     * The lowercase run ending in 7, begun at RES_a7 = 8, skips values here: RES_c7 is 10, RES_d7
     * is 12 and RES_e7 is 14. It then restarts twice, since RES_g7 and RES_i7 are both 0. RES_j7
     * through RES_z7 then rise one per letter, from 1 to 17.
     */
    public static final int RES_d7 = 12;
    public static final int RES_d8 = 47;
    public static final int RES_e0 = 7;
    public static final int RES_e1 = 32;
    public static final int RES_e3 = 7;
    public static final int RES_e4 = 2;
    public static final int RES_e5 = 2;
    public static final int RES_e7 = 14;
    public static final int RES_e8 = 48;
    public static final int RES_f0 = 8;
    public static final int RES_f1 = 33;
    public static final int RES_f3 = 8;
    public static final int RES_f5 = 3;
    public static final int RES_f8 = 49;
    public static final int RES_g0 = 9;
    public static final int RES_g1 = 34;
    public static final int RES_g3 = 9;
    public static final int RES_g5 = 4;
    public static final int RES_g7 = 0;
    public static final int RES_g8 = 50;
    public static final int RES_h0 = 10;
    public static final int RES_h1 = 35;
    public static final int RES_h5 = 5;
    public static final int RES_h8 = 51;
    public static final int RES_i0 = 11;
    public static final int RES_i1 = 36;
    public static final int RES_i3 = 0;
    public static final int RES_i5 = 6;
    public static final int RES_i7 = 0;
    public static final int RES_i8 = 52;
    public static final int RES_j0 = 12;
    public static final int RES_j1 = 37;
    public static final int RES_j3 = 1;
    public static final int RES_j5 = 7;
    public static final int RES_j7 = 1;
    public static final int RES_j8 = 53;
    public static final int RES_k0 = 13;
    public static final int RES_k1 = 39;
    public static final int RES_k3 = 2;
    public static final int RES_k5 = 8;
    public static final int RES_k7 = 2;
    public static final int RES_k8 = 54;
    public static final int RES_l0 = 14;
    public static final int RES_l1 = 40;
    public static final int RES_l3 = 3;
    public static final int RES_l5 = 9;
    /**
     * RES_l6 and RES_n6 are both 0, and RES_r6 is 0 again further down. The lowercase names ending
     * in 6 therefore form three runs that each begin at zero, and the last ends at 8 with RES_z6.
     */
    public static final int RES_l6 = 0;
    public static final int RES_l7 = 3;
    public static final int RES_l8 = 55;
    public static final int RES_m0 = 15;
    public static final int RES_m1 = 41;
    public static final int RES_m3 = 4;
    public static final int RES_m7 = 4;
    public static final int RES_m8 = 56;
    public static final int RES_n = 0;
    public static final int RES_n0 = 16;
    public static final int RES_n3 = 5;
    public static final int RES_n5 = 0;
    public static final int RES_n6 = 0;
    public static final int RES_n7 = 5;
    public static final int RES_n8 = 59;
    public static final int RES_o = 1;
    public static final int RES_o0 = 17;
    public static final int RES_o3 = 6;
    public static final int RES_o5 = 1;
    public static final int RES_o6 = 1;
    public static final int RES_o7 = 6;
    public static final int RES_o8 = 60;
    public static final int RES_p = 2;
    public static final int RES_p0 = 18;
    public static final int RES_p1 = 0;
    public static final int RES_p3 = 7;
    public static final int RES_p5 = 2;
    public static final int RES_p6 = 2;
    public static final int RES_p7 = 7;
    public static final int RES_p8 = 61;
    public static final int RES_q0 = 19;
    public static final int RES_q1 = 1;
    public static final int RES_q3 = 8;
    public static final int RES_q5 = 3;
    public static final int RES_q7 = 8;
    public static final int RES_q8 = 62;
    public static final int RES_r0 = 20;
    public static final int RES_r1 = 2;
    public static final int RES_r3 = 9;
    public static final int RES_r4 = 0;
    public static final int RES_r5 = 4;
    public static final int RES_r6 = 0;
    public static final int RES_r7 = 9;
    public static final int RES_r8 = 63;
    public static final int RES_s4 = 1;
    public static final int RES_s5 = 5;
    public static final int RES_s6 = 1;
    public static final int RES_s7 = 10;
    public static final int RES_s8 = 64;
    /**
     * The names from t1 to y2 show the restarts most densely. RES_t1, RES_t2 and RES_t3 are all 0,
     * and RES_u1, RES_u2 and RES_u3 are all 1. Within one letter, the trailing digit does not tell
     * the values apart.
     */
    public static final int RES_t1 = 0;
    public static final int RES_t2 = 0;
    public static final int RES_t3 = 0;
    public static final int RES_t4 = 2;
    public static final int RES_t5 = 6;
    public static final int RES_t6 = 2;
    public static final int RES_t7 = 11;
    public static final int RES_t8 = 65;
    public static final int RES_u1 = 1;
    public static final int RES_u2 = 1;
    public static final int RES_u3 = 1;
    public static final int RES_u4 = 3;
    /**
     * The lowercase run ending in 5 jumps from 6 at RES_t5 to 9 here. Later, RES_y5 is 2 right
     * after RES_x5 = 0, skipping 1. No formula over the letters reproduces these values, so each
     * must be read from its own field.
     */
    public static final int RES_u5 = 9;
    public static final int RES_u6 = 3;
    public static final int RES_u7 = 12;
    public static final int RES_u8 = 66;
    /**
     * RES_v0 is 3, the same as RES_a0, although the lowercase run ending in 0 had reached 20 at
     * RES_r0. RES_y0 and RES_z0 then restart at 0 and 1.
     */
    public static final int RES_v0 = 3;
    public static final int RES_v2 = 2;
    public static final int RES_v3 = 2;
    public static final int RES_v4 = 4;
    public static final int RES_v5 = 10;
    public static final int RES_v6 = 4;
    public static final int RES_v7 = 13;
    public static final int RES_w1 = 0;
    public static final int RES_w2 = 3;
    public static final int RES_w3 = 3;
    public static final int RES_w6 = 5;
    public static final int RES_w7 = 14;
    public static final int RES_w8 = 0;
    /**
     * The last bare names repeat two earlier patterns. RES_x, RES_y and RES_z are 0, 1 and 2,
     * equal in turn to RES_n, RES_o and RES_p, and also to RES_X, RES_Y and RES_Z.
     */
    public static final int RES_x = 0;
    public static final int RES_x1 = 1;
    public static final int RES_x2 = 4;
    public static final int RES_x3 = 4;
    public static final int RES_x4 = 0;
    public static final int RES_x5 = 0;
    public static final int RES_x6 = 6;
    public static final int RES_x7 = 15;
    public static final int RES_x8 = 1;
    public static final int RES_y = 1;
    public static final int RES_y0 = 0;
    public static final int RES_y1 = 2;
    public static final int RES_y2 = 5;
    public static final int RES_y3 = 5;
    public static final int RES_y4 = 1;
    public static final int RES_y5 = 2;
    public static final int RES_y6 = 7;
    public static final int RES_y7 = 16;
    public static final int RES_y8 = 2;
    public static final int RES_z = 2;
    public static final int RES_z0 = 1;
    public static final int RES_z3 = 6;
    public static final int RES_z4 = 2;
    public static final int RES_z5 = 3;
    public static final int RES_z6 = 8;
    public static final int RES_z7 = 17;
    /**
     * Unlike the int fields, the array fields are not compile-time constants. The static
     * initializer builds each one once, in the order they are declared, when the class is first
     * initialized, and reading any array field triggers that initialization. The final keyword
     * fixes only the reference, so every reader gets the same array object and sees any element
     * written through it. This array holds 29 values in ascending order, so
     * java.util.Arrays.binarySearch on it returns correct positions.
     */
    public static final int[] RES_ARRAY_a = new int[]{2130968653, 2130968660, 2130968661, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969037, 2130969060, 2130969061, 2130969093, 2130969219, 2130969226, 2130969236, 2130969237, 2130969241, 2130969260, 2130969282, 2130969407, 2130969567, 2130969632, 2130969641, 2130969642, 2130969784, 2130969788, 2130969921, 2130969935};
    /**
     * One-element array. Its value, 16842931, is also the first element of RES_ARRAY_I1,
     * RES_ARRAY_M4 and RES_ARRAY_n2. Each field is a separate object, so == between any two of
     * them is false, even where element-by-element comparison finds a match.
     */
    public static final int[] RES_ARRAY_b = new int[]{16842931};
    public static final int[] RES_ARRAY_c = new int[]{16843071};
    /**
     * Zero-length array: its length is 0, a loop over it runs no iterations, and reading index 0
     * throws ArrayIndexOutOfBoundsException. RES_ARRAY_q is also empty but is a separate object.
     * The two are not ==, although Arrays.equals reports them equal.
     */
    public static final int[] RES_ARRAY_d = new int[0];
    public static final int[] RES_ARRAY_e = new int[]{2130968653, 2130968660, 2130968915, 2130969219, 2130969788, 2130969935};
    public static final int[] RES_ARRAY_f = new int[]{2130969119, 2130969266};
    /**
     * Arrays that mix both value bands put the values below 17 million first and the larger ones
     * after them, ascending throughout. Here the one small value, 16842994, is at index 0,
     * followed by seven large values, so the valid indices run from 0 to 7.
     */
    public static final int[] RES_ARRAY_g = new int[]{16842994, 2130968734, 2130968737, 2130969396, 2130969397, 2130969562, 2130969715, 2130969731};
    /**
     * Holds exactly the same six values, in the same order, as RES_ARRAY_g6 further down. They are
     * still two array objects, so writing an element of one leaves the other unchanged.
     */
    public static final int[] RES_ARRAY_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] RES_ARRAY_i = new int[]{16842960, 16843161};
    /**
     * 16843161 appears here at index 0, in RES_ARRAY_i at index 1 and alone in RES_ARRAY_h6. A
     * position means something only for the array it was read from.
     */
    public static final int[] RES_ARRAY_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] RES_ARRAY_k = new int[]{16842964, 16843919, 16844096, 2130969093, 2130969120, 2130969386, 2130969387, 2130969774};
    public static final int[] RES_ARRAY_l = new int[]{2130969765, 2130969766, 2130969770, 2130969771};
    public static final int[] RES_ARRAY_m = new int[]{2130969381, 2130969382, 2130969383};
    public static final int[] RES_ARRAY_q = new int[0];
    public static final int[] RES_ARRAY_r = new int[]{16843033, 2130969754, 2130969919, 2130969920};
    public static final int[] RES_ARRAY_s = new int[]{16843074, 2130969914, 2130969915, 2130969916};
    public static final int[] RES_ARRAY_t = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] RES_ARRAY_u = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969074, 2130969075, 2130969076, 2130969077, 2130969079, 2130969080, 2130969081, 2130969082, 2130969097, 2130969159, 2130969195, 2130969204, 2130969309, 2130969389, 2130969832, 2130969887};
    /**
     * The first large values here step by one from 2130968579 to 2130968611, except that
     * 2130968592 is absent. So 2130968579 sits at index 2 and 2130968591 at index 14. The next
     * value, 2130968593, sits at index 15 rather than 16, so an element's index is not its offset
     * from the first large value plus two.
     */
    public static final int[] RES_ARRAY_v = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968644, 2130968701, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968739, 2130968740, 2130968861, 2130968872, 2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968953, 2130968955, 2130968966, 2130969008, 2130969057, 2130969058, 2130969059, 2130969063, 2130969068, 2130969086, 2130969087, 2130969090, 2130969091, 2130969092, 2130969236, 2130969254, 2130969392, 2130969393, 2130969394, 2130969395, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969600, 2130969601, 2130969602, 2130969631, 2130969633, 2130969650, 2130969652, 2130969653, 2130969654, 2130969687, 2130969690, 2130969691, 2130969692, 2130969741, 2130969742, 2130969797, 2130969855, 2130969857, 2130969858, 2130969859, 2130969861, 2130969862, 2130969863, 2130969864, 2130969875, 2130969876, 2130969938, 2130969939, 2130969941, 2130969942, 2130969982, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006};
    public static final int[] RES_ARRAY_w = new int[]{2130968654, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969238, 2130969239, 2130969476, 2130969574, 2130969980, 2130969981};
    public static final int[] RES_ARRAY_J = new int[]{16843065, 2130969224, 2130969261, 2130969505, 2130969708, 2130969710, 2130969951, 2130969954, 2130969959};
    public static final int[] RES_ARRAY_S = new int[]{2130968662, 2130969093, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969227, 2130969500, 2130969566, 2130969593, 2130969595, 2130969596, 2130969664};
    public static final int[] RES_ARRAY_T = new int[]{16843072, 2130969276};
    /**
     * RES_ARRAY_f2 holds seven values that all appear here in the same relative order, from
     * 2130969428 to 2130969599. The two arrays are written out separately, so adding a value to
     * one does not add it to the other.
     */
    public static final int[] RES_ARRAY_W = new int[]{16843039, 16843040, 16843840, 2130968662, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130969210, 2130969428, 2130969429, 2130969430, 2130969593, 2130969595, 2130969596, 2130969599, 2130969696, 2130969704};
    public static final int[] RES_ARRAY_s0 = new int[]{2130968624};
    public static final int[] RES_ARRAY_t0 = new int[]{2130969649, 2130969707};
    public static final int[] RES_ARRAY_u0 = new int[]{16843071, 16843072, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968999, 2130969000, 2130969002, 2130969003, 2130969005};
    public static final int[] RES_ARRAY_w0 = new int[]{16843016, 2130968858, 2130968859, 2130968860};
    /**
     * Includes the pair 2130969696 and 2130969704, which RES_ARRAY_T3 holds on their own. The same
     * pair also recurs together in RES_ARRAY_W, RES_ARRAY_Q1, RES_ARRAY_z2, RES_ARRAY_s3,
     * RES_ARRAY_m5, RES_ARRAY_T5 and RES_ARRAY_h7.
     */
    public static final int[] RES_ARRAY_x0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968864, 2130968865, 2130968869, 2130968870, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968888, 2130968889, 2130968890, 2130968892, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969107, 2130969225, 2130969242, 2130969246, 2130969669, 2130969696, 2130969704, 2130969712, 2130969877, 2130969892};
    public static final int[] RES_ARRAY_n1 = new int[]{2130968863, 2130968884, 2130968885, 2130968886, 2130969693, 2130969732, 2130969733};
    public static final int[] RES_ARRAY_o1 = new int[]{2130969262, 2130969264, 2130969265};
    public static final int[] RES_ARRAY_s1 = new int[]{2130968904, 2130968907};
    public static final int[] RES_ARRAY_v1 = new int[]{2130968905, 2130969459, 2130969694};
    public static final int[] RES_ARRAY_z1 = new int[]{2130968919, 2130968920, 2130968921, 2130969006, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969138, 2130969206, 2130969479, 2130969677, 2130969679, 2130969775, 2130969921, 2130969923, 2130969924, 2130969931, 2130969934, 2130969937};
    public static final int[] RES_ARRAY_A1 = new int[]{2130969319, 2130969320};
    public static final int[] RES_ARRAY_B1 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969305};
    public static final int[] RES_ARRAY_C1 = new int[]{16843015, 2130968731, 2130968741, 2130968742};
    /**
     * One of three long arrays, with RES_ARRAY_E1 and RES_ARRAY_G1, that share a stretch of values
     * from 2130969321 to 2130969376. This one omits only 2130969367 from that stretch, and
     * RES_ARRAY_I1 holds that value instead. The three arrays have different lengths, so the same
     * index need not hold the same value in each of them.
     */
    public static final int[] RES_ARRAY_D1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968683, 2130968684, 2130968685, 2130968857, 2130968988, 2130968989, 2130969072, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969215, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969384, 2130969556, 2130969557, 2130969608, 2130969615, 2130969624, 2130969644, 2130969645, 2130969646, 2130969962, 2130969964, 2130969966, 2130969987};
    /**
     * Ends at 2130969384 and contains 2130969380, which RES_ARRAY_D1 lacks. D1 instead continues
     * past 2130969384 with values up to 2130969987.
     */
    public static final int[] RES_ARRAY_E1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685, 2130968857, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968985, 2130968988, 2130968989, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969215, 2130969313, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969380, 2130969384};
    public static final int[] RES_ARRAY_F1 = new int[]{2130968991, 2130969620};
    /**
     * Within the stretch it shares with RES_ARRAY_D1, this array also omits 2130969339 and
     * 2130969362, besides 2130969367. Every value after that point therefore sits two positions
     * earlier than the same value does in D1.
     */
    public static final int[] RES_ARRAY_G1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968683, 2130968684, 2130968685, 2130968857, 2130968984, 2130968988, 2130968989, 2130969055, 2130969072, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969215, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969384, 2130969556, 2130969557, 2130969608, 2130969615, 2130969624, 2130969646, 2130969964, 2130969966};
    public static final int[] RES_ARRAY_H1 = new int[]{2130969304, 2130969773};
    public static final int[] RES_ARRAY_I1 = new int[]{16842931, 2130969316, 2130969317, 2130969318, 2130969367, 2130969377, 2130969378};
    public static final int[] RES_ARRAY_J1 = new int[]{2130968642, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969502};
    public static final int[] RES_ARRAY_K1 = new int[]{2130968640, 2130968641, 2130968670, 2130968927, 2130969078, 2130969209, 2130969740, 2130969899};
    /**
     * Its single value, 2130969093, also appears in RES_ARRAY_a, RES_ARRAY_k, RES_ARRAY_S,
     * RES_ARRAY_M1, RES_ARRAY_Q1, RES_ARRAY_z2, RES_ARRAY_w4, RES_ARRAY_M4 and RES_ARRAY_T5.
     */
    public static final int[] RES_ARRAY_L1 = new int[]{2130969093};
    public static final int[] RES_ARRAY_M1 = new int[]{2130968918, 2130969093, 2130969130, 2130969225, 2130969712, 2130969725};
    public static final int[] RES_ARRAY_N1 = new int[]{2130968686, 2130968687};
    public static final int[] RES_ARRAY_Q1 = new int[]{16842766, 2130968662, 2130968663, 2130968700, 2130969093, 2130969107, 2130969146, 2130969147, 2130969225, 2130969240, 2130969478, 2130969639, 2130969669, 2130969696, 2130969704, 2130969712, 2130969975};
    /**
     * Holds the first element of RES_ARRAY_N1, which adds 2130968687 after it. This is a separate
     * one-element array and does not reflect changes made to N1.
     */
    public static final int[] RES_ARRAY_R1 = new int[]{2130968686};
    public static final int[] RES_ARRAY_T1 = new int[]{2130969293, 2130969390};
    public static final int[] RES_ARRAY_U1 = new int[]{2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
    public static final int[] RES_ARRAY_V1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130969971};
    public static final int[] RES_ARRAY_W1 = new int[]{16843017, 16843264, 2130969207};
    public static final int[] RES_ARRAY_a2 = new int[]{16842755, 16842960, 16842961};
    /**
     * RES_ARRAY_a2 with its middle value, 16842960, removed. Index 1 therefore holds 16842960 in
     * a2 but 16842961 here.
     */
    public static final int[] RES_ARRAY_b2 = new int[]{16842755, 16842961};
    public static final int[] RES_ARRAY_c2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] RES_ARRAY_d2 = new int[]{16843173, 16844052};
    public static final int[] RES_ARRAY_e2 = new int[]{2130968627, 2130968697, 2130968724, 2130969007, 2130969028, 2130969255, 2130969256, 2130969257, 2130969258, 2130969591, 2130969671, 2130969672, 2130969674, 2130969989};
    public static final int[] RES_ARRAY_f2 = new int[]{2130969428, 2130969429, 2130969430, 2130969593, 2130969595, 2130969596, 2130969599};
    public static final int[] RES_ARRAY_g2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969208, 2130969556, 2130969558, 2130969962, 2130969964, 2130969966};
    public static final int[] RES_ARRAY_h2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969208, 2130969556, 2130969558, 2130969964, 2130969966, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995};
    public static final int[] RES_ARRAY_i2 = new int[]{2130969030, 2130969072, 2130969208, 2130969302, 2130969558, 2130969608, 2130969610, 2130969611, 2130969612, 2130969613, 2130969734, 2130969964};
    /**
     * Matches RES_ARRAY_h2 in its first 16 elements and differs only in the last five. This array
     * runs from 2130969990 to 2130969994, while h2 runs from 2130969991 to 2130969995. Both have
     * 21 elements, and each of those last five differs by one between them.
     */
    public static final int[] RES_ARRAY_j2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969208, 2130969556, 2130969558, 2130969964, 2130969966, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994};
    public static final int[] RES_ARRAY_k2 = new int[]{2130969208, 2130969558, 2130969559, 2130969560, 2130969576, 2130969578, 2130969579, 2130969968, 2130969969, 2130969970, 2130969984, 2130969985, 2130969986};
    /**
     * Shares the long stretch of RES_ARRAY_D1 but omits both 2130969355 and 2130969367 from it. It
     * then ends with four values, from 2130969477 to 2130969508, that D1, E1 and G1 do not
     * contain. The omitted 2130969355 appears in RES_ARRAY_R4.
     */
    public static final int[] RES_ARRAY_l2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968683, 2130968684, 2130968685, 2130968857, 2130968988, 2130968989, 2130969215, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969384, 2130969477, 2130969481, 2130969504, 2130969508};
    public static final int[] RES_ARRAY_m2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969061, 2130969066, 2130969482, 2130969711};
    public static final int[] RES_ARRAY_n2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] RES_ARRAY_o2 = new int[]{2130969259, 2130969263};
    public static final int[] RES_ARRAY_p2 = new int[]{16843436, 16843437};
    public static final int[] RES_ARRAY_q2 = new int[]{2130968655, 2130968656, 2130968657, 2130968658};
    public static final int[] RES_ARRAY_r2 = new int[]{2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436};
    public static final int[] RES_ARRAY_s2 = new int[]{16843296, 16843916, 2130969727, 2130969728, 2130969729, 2130969730};
    public static final int[] RES_ARRAY_z2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130969016, 2130969093, 2130969241, 2130969243, 2130969244, 2130969245, 2130969247, 2130969248, 2130969669, 2130969696, 2130969704, 2130969776, 2130969777, 2130969936};
    /**
     * Shares 2130969693 and 2130969733 with RES_ARRAY_n1 but starts at 2130968862, one below n1's
     * first element, 2130968863. It holds three values where n1 holds seven, so the two cannot
     * replace each other.
     */
    public static final int[] RES_ARRAY_U2 = new int[]{2130968862, 2130969693, 2130969733};
    public static final int[] RES_ARRAY_Y2 = new int[]{16843277, 2130969043, 2130969044, 2130969045, 2130969046, 2130969572, 2130969651, 2130970011, 2130970012, 2130970013};
    public static final int[] RES_ARRAY_h3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969274, 2130969286, 2130969287, 2130969294, 2130969295, 2130969299};
    public static final int[] RES_ARRAY_s3 = new int[]{16843237, 2130968746, 2130968864, 2130968866, 2130968867, 2130968868, 2130968869, 2130969669, 2130969696, 2130969704, 2130969767, 2130969776, 2130969777};
    public static final int[] RES_ARRAY_D3 = new int[]{16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968741, 2130968856, 2130968871, 2130969109, 2130969115, 2130969976};
    public static final int[] RES_ARRAY_O3 = new int[]{2130969768, 2130969769};
    public static final int[] RES_ARRAY_P3 = new int[]{2130969062, 2130969064, 2130969065, 2130969067, 2130969310};
    /**
     * Both values also appear in RES_ARRAY_D3, at indices 5 and 10. RES_ARRAY_k6 holds the second
     * of them, 2130969976, alone.
     */
    public static final int[] RES_ARRAY_Q3 = new int[]{2130968741, 2130969976};
    public static final int[] RES_ARRAY_T3 = new int[]{2130969696, 2130969704};
    public static final int[] RES_ARRAY_W3 = new int[]{2130969902, 2130969903, 2130969904, 2130969955, 2130969956, 2130969957};
    public static final int[] RES_ARRAY_X3 = new int[]{16843958, 16844159, 2130969389};
    /**
     * Same length and same last two values as RES_ARRAY_X3. Only index 0 differs: 16842804 here
     * against 16843958 there.
     */
    public static final int[] RES_ARRAY_b4 = new int[]{16842804, 16844159, 2130969389};
    public static final int[] RES_ARRAY_f4 = new int[]{2130968906, 2130969303};
    public static final int[] RES_ARRAY_g4 = new int[]{2130969408, 2130969410, 2130969566, 2130969785, 2130969922};
    public static final int[] RES_ARRAY_h4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Thirteen values below 17 million come before ten values above 2.13 billion, 23 in all,
     * ascending throughout. The small values therefore occupy indices 0 to 12 and the large ones
     * 13 to 22.
     */
    public static final int[] RES_ARRAY_i4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968992, 2130969247, 2130969248, 2130969575, 2130969709, 2130969944};
    public static final int[] RES_ARRAY_j4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969638, 2130969778};
    public static final int[] RES_ARRAY_k4 = new int[]{2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514};
    public static final int[] RES_ARRAY_l4 = new int[]{2130968629, 2130968630, 2130969072, 2130969555, 2130969557, 2130969608, 2130969644, 2130969645, 2130969646, 2130969964};
    public static final int[] RES_ARRAY_m4 = new int[]{2130969577, 2130969580};
    public static final int[] RES_ARRAY_n4 = new int[]{2130968637, 2130969029, 2130969313, 2130969516, 2130969556, 2130969713};
    public static final int[] RES_ARRAY_o4 = new int[]{2130969047, 2130969314};
    public static final int[] RES_ARRAY_p4 = new int[]{2130969829, 2130969830, 2130969831};
    public static final int[] RES_ARRAY_q4 = new int[]{16843093, 16843097, 16843173, 2130969427, 2130969696};
    public static final int[] RES_ARRAY_w4 = new int[]{2130968662, 2130969093, 2130969272, 2130969273, 2130969278, 2130969279, 2130969283, 2130969284, 2130969285, 2130969297, 2130969298, 2130969299, 2130969308, 2130969499};
    public static final int[] RES_ARRAY_L4 = new int[]{2130969218, 2130969281, 2130969501, 2130969593, 2130969599};
    public static final int[] RES_ARRAY_M4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968703, 2130969064, 2130969065, 2130969084, 2130969093, 2130969218, 2130969273, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969296, 2130969299, 2130969300, 2130969499, 2130969696, 2130969704, 2130969779, 2130969780, 2130969781, 2130969782, 2130969945};
    public static final int[] RES_ARRAY_N4 = new int[]{2130968903, 2130969827};
    public static final int[] RES_ARRAY_O4 = new int[]{2130968643, 2130969069, 2130969070, 2130969071, 2130969388, 2130969473, 2130969480, 2130969561, 2130969570, 2130969582, 2130969670, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969946, 2130969947, 2130969948};
    public static final int[] RES_ARRAY_P4 = new int[]{16843126, 16843465, 2130969590};
    public static final int[] RES_ARRAY_Q4 = new int[]{2130969764};
    public static final int[] RES_ARRAY_R4 = new int[]{16842972, 16843551, 2130969355, 2130969556, 2130969987};
    public static final int[] RES_ARRAY_S4 = new int[]{2130969459};
    public static final int[] RES_ARRAY_U4 = new int[]{2130969506, 2130969979};
    public static final int[] RES_ARRAY_V4 = new int[]{2130969592, 2130969598};
    public static final int[] RES_ARRAY_W4 = new int[]{16842948, 16842987, 16842993, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969315, 2130969668, 2130969739, 2130969755};
    public static final int[] RES_ARRAY_X4 = new int[]{2130969267};
    public static final int[] RES_ARRAY_Y4 = new int[]{2130968693};
    public static final int[] RES_ARRAY_a5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968908, 2130968983, 2130969050, 2130969211, 2130969249, 2130969312, 2130969647, 2130969648, 2130969685, 2130969686, 2130969783, 2130969792, 2130969988};
    /**
     * Ten values running from 2130969011 to 2130969021, with 2130969016 left out. So 2130969015
     * sits at index 4 and 2130969017 at index 5. The missing value appears in RES_ARRAY_z2.
     */
    public static final int[] RES_ARRAY_b5 = new int[]{2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021};
    /**
     * Its first seven values, 2130968999 to 2130969005, cover a stretch that RES_ARRAY_u0 also
     * covers, but u0 lacks 2130969001 and 2130969004 from it. It ends with the same four values as
     * RES_ARRAY_z2 and RES_ARRAY_s3.
     */
    public static final int[] RES_ARRAY_m5 = new int[]{2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969696, 2130969704, 2130969776, 2130969777};
    public static final int[] RES_ARRAY_w5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969216, 2130969217, 2130969306, 2130969307, 2130969900, 2130969901, 2130969905, 2130969906, 2130969907, 2130969911, 2130969912, 2130969913, 2130969917, 2130969951, 2130969952, 2130969953, 2130969958};
    public static final int[] RES_ARRAY_S5 = new int[]{2130969736, 2130969737, 2130969738};
    public static final int[] RES_ARRAY_T5 = new int[]{16843039, 2130968613, 2130968631, 2130968659, 2130968662, 2130968663, 2130969093, 2130969474, 2130969696, 2130969704};
    public static final int[] RES_ARRAY_e6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969632};
    public static final int[] RES_ARRAY_f6 = new int[]{16842960, 2130968990};
    public static final int[] RES_ARRAY_g6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] RES_ARRAY_h6 = new int[]{16843161};
    public static final int[] RES_ARRAY_i6 = new int[]{2130969051};
    public static final int[] RES_ARRAY_j6 = new int[]{16843044, 16843045, 16843074, 2130969714, 2130969748, 2130969795, 2130969796, 2130969798, 2130969908, 2130969909, 2130969910, 2130969950, 2130969960, 2130969961};
    public static final int[] RES_ARRAY_k6 = new int[]{2130969976};
    public static final int[] RES_ARRAY_m6 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six values counting up from 2130969799, with 2130969821 and 2130969823 absent. An
     * index equals the value minus 2130969799 only up to index 21. Index 22 holds 2130969822,
     * which is 23 above the first value.
     */
    public static final int[] RES_ARRAY_q6 = new int[]{2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969822, 2130969824, 2130969825, 2130969826};
    /**
     * Twelve values below 17 million, followed by four large ones that also close RES_ARRAY_u. In
     * u, however, 2130969309 and 2130969389 sit between 2130969204 and 2130969832.
     */
    public static final int[] RES_ARRAY_R6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969195, 2130969204, 2130969832, 2130969887};
    public static final int[] RES_ARRAY_f7 = new int[]{2130969882};
    /**
     * Starts with seven values below 17 million. The large values come in short runs that step by
     * one, such as 2130968708 to 2130968718. After the shared pair 2130969696 and 2130969704, it
     * ends with 2130969758 to 2130969762 and then 2130969789 to 2130969791.
     */
    public static final int[] RES_ARRAY_h7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969121, 2130969220, 2130969221, 2130969222, 2130969223, 2130969232, 2130969233, 2130969234, 2130969235, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969617, 2130969618, 2130969619, 2130969635, 2130969636, 2130969637, 2130969696, 2130969704, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969789, 2130969790, 2130969791};
    public static final int[] RES_ARRAY_v8 = new int[]{16842804, 2130969105, 2130969106};
    /**
     * Shares the block 2130968993 to 2130968998 with RES_ARRAY_a, along with 2130969407,
     * 2130969632, 2130969784 and 2130969921. The two arrays are separate literals, so a value
     * added to one does not appear in the other.
     */
    public static final int[] RES_ARRAY_z8 = new int[]{16842927, 16843072, 2130968652, 2130968732, 2130968916, 2130968917, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969407, 2130969409, 2130969475, 2130969499, 2130969564, 2130969565, 2130969632, 2130969784, 2130969786, 2130969787, 2130969921, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969932, 2130969933};
    public static final int[] RES_ARRAY_A8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
    /**
     * Its first eleven values equal indices 1 to 11 of RES_ARRAY_g2, which also begins with
     * 16843551. Its last value, 2130969962, occurs in g2 and in RES_ARRAY_D1 as well.
     */
    public static final int[] RES_ARRAY_J8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969962};
    public static final int[] RES_ARRAY_K8 = new int[]{16842960, 2130968650, 2130968986, 2130968987, 2130969088, 2130969314, 2130969553, 2130969608, 2130969756, 2130969963, 2130969965};
    public static final int[] RES_ARRAY_L8 = new int[]{2130968990, 2130969660, 2130969661, 2130969662, 2130969663};
    public static final int[] RES_ARRAY_M8 = new int[]{16842752, 16842970, 2130969594, 2130969597, 2130969898};
    public static final int[] RES_ARRAY_N8 = new int[]{16842964, 2130968662, 2130968663};
    /**
     * Its single value, 16842948, is also the first element of RES_ARRAY_D1, RES_ARRAY_E1,
     * RES_ARRAY_G1, RES_ARRAY_l2 and RES_ARRAY_W4.
     */
    public static final int[] RES_ARRAY_O8 = new int[]{16842948};
    /**
     * Array fields are set in the order they are declared, so this is the last field the static
     * initializer assigns. 16842960 is shared with other arrays at different positions: index 1 in
     * RES_ARRAY_a2, but index 0 in RES_ARRAY_K8 and RES_ARRAY_f6.
     */
    public static final int[] RES_ARRAY_P8 = new int[]{16842960, 16842994, 16842995};
}
