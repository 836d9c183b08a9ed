/*
 * Holds the spawn schedules for twenty-one numbered stages and hands their entries out one at a
 * time. A caller gets a fresh Stage from getStage. It reads the time of the entry under the cursor
 * with getNextBatchTime and that entry's flag with isNextBatchClear, then consumes the entry with
 * popBatch, which returns its int array and advances the cursor. All three instance methods read
 * the same private cursor, so each peek describes exactly the entry that the next popBatch will
 * return. Two static lookups, getUnlock and getUnlockIcon, map the numbers 0 to 9 to fixed ints
 * and return -1 for any other number.
 */
package logic.data;

/**
 * A Stage is filled only by the private genStage factories further down, through the implicit
 * no-argument constructor. Batches and BatchIndex are private, so once a factory returns, the only
 * change to the schedule inside this class is popBatch moving the cursor forward. StageTime is
 * public and can be written from outside.
 */
public class Stage
{
    /**
     * Each factory sets this value. In every table except stage 0 it equals the second constructor
     * argument of the table's final entry, for example 57 for stage 1 and 247 for stage 17. Stage
     * 0 sets 5 while its only entry carries 1. No method in this class reads the value back, so
     * its use lies entirely with the callers.
     */
    public int StageTime;
    /**
     * The schedule is read strictly in array order. Nothing sorts it, so the order of assignments
     * in a factory is the order in which entries are handed out. Keep the array length equal to
     * the number of entries filled in. isNextBatchClear answers false for a null slot, but
     * getNextBatchTime and popBatch read a field of the slot directly and would throw
     * NullPointerException on one. Every table below fills each index from 0 to length minus 1.
     */
    private Batch[] Batches;
    /**
     * Index of the next entry to hand out. It starts at 0 because that is Java's default for an
     * int field, and no factory sets it. Only popBatch changes it, one step per call, and it stops
     * at Batches.length; from then on all three accessors give their end-of-schedule results.
     * Nothing resets it, so replaying a stage needs a new object from getStage.
     */
    private int BatchIndex;
    /**
     * Peeks at the Time of the entry under the cursor without consuming it, so it can be called
     * any number of times between pops and keeps returning the same value. After the last entry
     * has been popped it returns 999999. That value is above every StageTime set in this class
     * (the largest is 247), so it is larger than any time in these tables.
     */
    public int getNextBatchTime()
    {
        // This bounds check must come before the array read. For example, with stage 1's ten
        // entries, cursors 0 to 9 read Batches[0] to Batches[9], and a cursor of 10 skips to the
        // fixed return below instead of throwing ArrayIndexOutOfBoundsException.
        if(BatchIndex < Batches.length)
            return Batches[BatchIndex].Time;
        // Reached only when the cursor equals Batches.length. Since popBatch never moves the
        // cursor past the end, every later call returns this same number.
        return 999999;
    }
    /**
     * Reports the Clear field of the entry under the cursor, again without consuming it. The end
     * of the schedule and a null slot both give false, so false alone cannot tell an ordinary
     * entry from an exhausted stage. Use getNextBatchTime's 999999 or popBatch's null to detect
     * the end.
     */
    public boolean isNextBatchClear()
    {
        // The same bound as the other two accessors, so all three agree on when the schedule is
        // exhausted.
        if(BatchIndex < Batches.length)
        {
            // A null slot is answered with false here rather than read. The other two accessors do
            // not test the slot, so do not rely on null entries being tolerated.
            if(Batches[BatchIndex] == null)
                return false;
            // Answers true only for entries built with a true first constructor argument, assuming
            // the Batch constructor stores that argument as Clear. In the tables below these are
            // the opening entry of every stage, plus index 8 of stages 5 and 6, index 7 of stages
            // 11 and 12, and index 22 of stages 13 and 14.
            return Batches[BatchIndex].Clear;
        }
        return false;
    }
    /**
     * Consumes the entry under the cursor: it returns that entry's Wolves array and moves the
     * cursor one step, so the next peek and pop see the following entry. The array returned is the
     * one the entry holds, not a copy, so a caller that writes into it changes the stored entry.
     * Trace on a fresh stage 1: the first call returns entry 0's array and leaves the cursor at 1,
     * the tenth call returns entry 9's array and leaves it at 10, and the eleventh call returns
     * null.
     */
    public int[] popBatch()
    {
        // An exhausted stage falls through to the null return with the cursor unchanged, so
        // repeated calls after the end keep returning null.
        if(BatchIndex < Batches.length)
        {
            // Read before the increment, so the array returned belongs to the same entry that
            // getNextBatchTime and isNextBatchClear were just describing.
            int[] returnData = Batches[BatchIndex].Wolves;
            // Each call advances exactly one entry. A caller that wants every entry whose time has
            // passed must loop, checking getNextBatchTime before each pop. No two entries in one
            // table share a time, so each such loop step handles a different time value.
            BatchIndex++;
            return returnData;
        }
        // Null means the schedule is used up. Any caller that indexes into the result must test
        // for this first.
        return null;
    }
    /**
     * Builds a new Stage on every call through the matching genStage method, so the object
     * returned has its cursor at 0 and shares no state with earlier results. Two calls with the
     * same number give two independent schedules. Only the numbers 0 to 20 are handled; anything
     * else, negative or too large, leaves the switch and gets null.
     */
    public static Stage getStage(int number)
    {
        // Every case returns directly, so no case can fall through into the next one.
        switch(number)
        {
            case 0:
                // Stage 0 is the shortest table: one entry, after which the stage is exhausted at
                // its first pop.
                return genStage0();
            case 1:
                // From here on the numbers come in pairs whose tables match entry for entry: 1 and
                // 2, 3 and 4, and so on up to 19 and 20. In the last pair only the final entry
                // differs.
                return genStage1();
            case 2:
                return genStage2();
            case 3:
                return genStage3();
            case 4:
                return genStage4();
            case 5:
                return genStage5();
            case 6:
                return genStage6();
            case 7:
                return genStage7();
            case 8:
                return genStage8();
            case 9:
                return genStage9();
            case 10:
                // Stage 10 is the last number with a mapping in getUnlock and getUnlockIcon.
                // Numbers 11 to 20 build stages here but get -1 from both lookups.
                return genStage10();
            case 11:
                return genStage11();
            case 12:
                return genStage12();
            case 13:
                return genStage13();
            case 14:
                return genStage14();
            case 15:
                return genStage15();
            case 16:
                return genStage16();
            case 17:
                return genStage17();
            case 18:
                return genStage18();
            case 19:
                return genStage19();
            case 20:
                // 20 is the highest number handled. Adding a stage needs a new case here and a new
                // factory method; both lookups below would also need a case if the new number
                // should map to something other than -1.
                return genStage20();
        }
        // Numbers outside 0 to 20 land here. A caller that uses the result without a null check
        // would throw NullPointerException on the first accessor call.
        return null;
    }
    /**
     * Maps 0 to 9 to 4, 1, 5, 6, 7, 8, 2, 3, 9, 10 in that order, so each of the values 1 to 10 is
     * returned for exactly one input. Example: getUnlock(6) returns 2 and getUnlock(1) returns 1.
     * Any other input returns -1, including 10 to 20 even though getStage builds stages for them.
     * The class itself never calls this method.
     */
    public static int getUnlock(int stage)
    {
        switch(stage)
        {
            case 0:
                return 4;
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 7;
            case 5:
                return 8;
            case 6:
                return 2;
            case 7:
                return 3;
            case 8:
                return 9;
            case 9:
                return 10;
            // -1 marks an input with no mapping. Callers must test for it before using the result
            // as an index or a stage number, because -1 is not a valid argument to getStage.
            default:
                return -1;
        }
    }
    /**
     * Uses the same inputs as getUnlock, and the two switches must be edited together so that each
     * input keeps matching entries in both. Paired by input: 0 gives 4 and 69, 1 gives 1 and 86, 6
     * gives 2 and 87, 9 gives 10 and 75. Sorted by the getUnlock result, results 1 to 3 go with 86
     * to 88 and results 4 to 10 go with 69 to 75.
     */
    public static int getUnlockIcon(int stage)
    {
        switch(stage)
        {
            case 0:
                return 69;
            case 1:
                return 86;
            case 2:
                return 70;
            case 3:
                return 71;
            case 4:
                return 72;
            case 5:
                return 73;
            case 6:
                return 87;
            case 7:
                return 88;
            case 8:
                return 74;
            case 9:
                return 75;
            // Returns -1 for exactly the same inputs as getUnlock, so a caller can check either
            // method's result to know whether an input has a mapping.
            default:
                return -1;
        }
    }
    /**
     * Stage 0 holds one entry: first argument true, second argument 1, array {0}. Trace: a fresh
     * stage answers 1 from getNextBatchTime and true from isNextBatchClear. popBatch then returns
     * {0} and moves the cursor to 1, which equals the length, so getNextBatchTime returns 999999
     * and the next pop returns null.
     */
    private static Stage genStage0()
    {
        Stage stage0 = new Stage();
        // This is the only table whose StageTime (5) differs from the second argument of its final
        // entry (1).
        stage0.StageTime = 5;
        // One slot for one assignment. The length has to match the assignments exactly so that no
        // slot is left null.
        stage0.Batches = new Batch[1];
        // Every table below passes the same three arguments in the same order: a boolean, an int
        // that strictly rises from entry to entry within the table, and a one-element int array.
        stage0.Batches[0] = new Batch(true, 1, new int[]{0});
        return stage0;
    }
    /**
     * Stage 1 has ten entries from 0 to 57. The second arguments form clusters two apart,
     * separated by gaps of 15: 0 and 2, then 17 and 19, then 34 and 36, then 51 to 57. Only entry
     * 0 passes true. The arrays hold 0 in the first six entries and then mix 0 and 1.
     */
    private static Stage genStage1()
    {
        Stage stage1 = new Stage();
        // Equals the second argument of entry 9, the final entry.
        stage1.StageTime = 57;
        stage1.Batches = new Batch[10];
        // The first entry sits at 0, so on a fresh stage 1 getNextBatchTime returns 0 before
        // anything has been popped, and the first pop hands out {0}.
        stage1.Batches[0] = new Batch(true, 0, new int[]{0});
        stage1.Batches[1] = new Batch(false, 2, new int[]{0});
        // The step from 2 to 17 is the first of three 15-unit gaps in this table; the others are
        // 19 to 34 and 36 to 51.
        stage1.Batches[2] = new Batch(false, 17, new int[]{0});
        stage1.Batches[3] = new Batch(false, 19, new int[]{0});
        stage1.Batches[4] = new Batch(false, 34, new int[]{0});
        stage1.Batches[5] = new Batch(false, 36, new int[]{0});
        // The first entry with array {1}, at 51. Entries 8 and 9 also carry {1}, while entry 7
        // goes back to {0}.
        stage1.Batches[6] = new Batch(false, 51, new int[]{1});
        stage1.Batches[7] = new Batch(false, 53, new int[]{0});
        stage1.Batches[8] = new Batch(false, 55, new int[]{1});
        // The final entry. Once it is popped the cursor is 10, getNextBatchTime returns 999999,
        // isNextBatchClear returns false, and popBatch returns null.
        stage1.Batches[9] = new Batch(false, 57, new int[]{1});
        return stage1;
    }
    /**
     * Stage 2 repeats stage 1 entry for entry, including StageTime 57. Each factory builds its own
     * arrays and Batch objects, so editing one of these two tables does not change the other.
     */
    private static Stage genStage2()
    {
        Stage stage2 = new Stage();
        stage2.StageTime = 57;
        stage2.Batches = new Batch[10];
        // Opening entry with true, at 0 with array {0}, as in stage 1.
        stage2.Batches[0] = new Batch(true, 0, new int[]{0});
        stage2.Batches[1] = new Batch(false, 2, new int[]{0});
        stage2.Batches[2] = new Batch(false, 17, new int[]{0});
        stage2.Batches[3] = new Batch(false, 19, new int[]{0});
        stage2.Batches[4] = new Batch(false, 34, new int[]{0});
        stage2.Batches[5] = new Batch(false, 36, new int[]{0});
        stage2.Batches[6] = new Batch(false, 51, new int[]{1});
        stage2.Batches[7] = new Batch(false, 53, new int[]{0});
        stage2.Batches[8] = new Batch(false, 55, new int[]{1});
        // Last entry at 57, equal to StageTime above.
        stage2.Batches[9] = new Batch(false, 57, new int[]{1});
        return stage2;
    }
    /**
     * Stage 3 has eighteen entries from 0 to 99. The clusters are 0 to 2, 17 to 19, 34 to 40, 55
     * to 61, 76 to 80 and 95 to 99, two apart inside each cluster with 15-unit gaps between
     * clusters. Only entry 0 passes true.
     */
    private static Stage genStage3()
    {
        Stage stage3 = new Stage();
        stage3.StageTime = 99;
        // Eighteen slots for indices 0 to 17.
        stage3.Batches = new Batch[18];
        stage3.Batches[0] = new Batch(true, 0, new int[]{0});
        stage3.Batches[1] = new Batch(false, 2, new int[]{0});
        stage3.Batches[2] = new Batch(false, 17, new int[]{0});
        stage3.Batches[3] = new Batch(false, 19, new int[]{0});
        stage3.Batches[4] = new Batch(false, 34, new int[]{0});
        // The first {1} in this table comes earlier than in stage 1, at index 5 (36) instead of
        // index 6.
        stage3.Batches[5] = new Batch(false, 36, new int[]{1});
        stage3.Batches[6] = new Batch(false, 38, new int[]{0});
        stage3.Batches[7] = new Batch(false, 40, new int[]{1});
        stage3.Batches[8] = new Batch(false, 55, new int[]{0});
        stage3.Batches[9] = new Batch(false, 57, new int[]{0});
        stage3.Batches[10] = new Batch(false, 59, new int[]{1});
        stage3.Batches[11] = new Batch(false, 61, new int[]{1});
        // The first array value 2 in this table, at index 12 (76). Value 2 appears again at index
        // 15 (95).
        stage3.Batches[12] = new Batch(false, 76, new int[]{2});
        stage3.Batches[13] = new Batch(false, 78, new int[]{0});
        stage3.Batches[14] = new Batch(false, 80, new int[]{1});
        stage3.Batches[15] = new Batch(false, 95, new int[]{2});
        stage3.Batches[16] = new Batch(false, 97, new int[]{0});
        // The final entry at 99 matches StageTime. Popping it exhausts the stage after 18 calls.
        stage3.Batches[17] = new Batch(false, 99, new int[]{1});
        return stage3;
    }
    /**
     * Stage 4 repeats stage 3 entry for entry, including StageTime 99 and its single true entry at
     * index 0.
     */
    private static Stage genStage4()
    {
        Stage stage4 = new Stage();
        stage4.StageTime = 99;
        stage4.Batches = new Batch[18];
        // The same opening entry as stage 3: true, 0, {0}.
        stage4.Batches[0] = new Batch(true, 0, new int[]{0});
        stage4.Batches[1] = new Batch(false, 2, new int[]{0});
        stage4.Batches[2] = new Batch(false, 17, new int[]{0});
        stage4.Batches[3] = new Batch(false, 19, new int[]{0});
        stage4.Batches[4] = new Batch(false, 34, new int[]{0});
        stage4.Batches[5] = new Batch(false, 36, new int[]{1});
        stage4.Batches[6] = new Batch(false, 38, new int[]{0});
        stage4.Batches[7] = new Batch(false, 40, new int[]{1});
        stage4.Batches[8] = new Batch(false, 55, new int[]{0});
        stage4.Batches[9] = new Batch(false, 57, new int[]{0});
        stage4.Batches[10] = new Batch(false, 59, new int[]{1});
        stage4.Batches[11] = new Batch(false, 61, new int[]{1});
        stage4.Batches[12] = new Batch(false, 76, new int[]{2});
        stage4.Batches[13] = new Batch(false, 78, new int[]{0});
        stage4.Batches[14] = new Batch(false, 80, new int[]{1});
        stage4.Batches[15] = new Batch(false, 95, new int[]{2});
        stage4.Batches[16] = new Batch(false, 97, new int[]{0});
        // After this pop the cursor equals 18 and the accessors give their end results.
        stage4.Batches[17] = new Batch(false, 99, new int[]{1});
        return stage4;
    }
    /**
     * Stage 5 has 22 entries ending at 94. The clusters are 0 to 2, 17 to 23, 38 to 48, 63 to 69
     * and 84 to 94. It is the first table with a second true entry, index 8 at 42, which sits in
     * the middle of its cluster rather than at the start.
     */
    private static Stage genStage5()
    {
        Stage stage5 = new Stage();
        stage5.StageTime = 94;
        stage5.Batches = new Batch[22];
        // The opening entry passes true as usual.
        stage5.Batches[0] = new Batch(true, 0, new int[]{0});
        stage5.Batches[1] = new Batch(false, 2, new int[]{0});
        // Array value 2 appears at index 2 (17), much earlier than in stages 3 and 4.
        stage5.Batches[2] = new Batch(false, 17, new int[]{2});
        stage5.Batches[3] = new Batch(false, 19, new int[]{0});
        stage5.Batches[4] = new Batch(false, 21, new int[]{1});
        stage5.Batches[5] = new Batch(false, 23, new int[]{0});
        stage5.Batches[6] = new Batch(false, 38, new int[]{1});
        stage5.Batches[7] = new Batch(false, 40, new int[]{1});
        // Only the boolean sets this entry apart from its neighbours. isNextBatchClear turns true
        // once the cursor reaches index 8 and false again after one more pop.
        stage5.Batches[8] = new Batch(true, 42, new int[]{0});
        stage5.Batches[9] = new Batch(false, 44, new int[]{1});
        stage5.Batches[10] = new Batch(false, 46, new int[]{1});
        stage5.Batches[11] = new Batch(false, 48, new int[]{0});
        stage5.Batches[12] = new Batch(false, 63, new int[]{2});
        stage5.Batches[13] = new Batch(false, 65, new int[]{0});
        stage5.Batches[14] = new Batch(false, 67, new int[]{2});
        stage5.Batches[15] = new Batch(false, 69, new int[]{0});
        // The first array value 3 in this table, at index 16 (84). The last cluster repeats 3, 2,
        // 0 twice: 84 to 88, then 90 to 94.
        stage5.Batches[16] = new Batch(false, 84, new int[]{3});
        stage5.Batches[17] = new Batch(false, 86, new int[]{2});
        stage5.Batches[18] = new Batch(false, 88, new int[]{0});
        stage5.Batches[19] = new Batch(false, 90, new int[]{3});
        stage5.Batches[20] = new Batch(false, 92, new int[]{2});
        // The final entry at 94 equals StageTime and has index 21, one less than the length 22.
        stage5.Batches[21] = new Batch(false, 94, new int[]{0});
        return stage5;
    }
    /**
     * Stage 6 repeats stage 5 entry for entry, including the second true entry at index 8.
     */
    private static Stage genStage6()
    {
        Stage stage6 = new Stage();
        stage6.StageTime = 94;
        stage6.Batches = new Batch[22];
        stage6.Batches[0] = new Batch(true, 0, new int[]{0});
        stage6.Batches[1] = new Batch(false, 2, new int[]{0});
        stage6.Batches[2] = new Batch(false, 17, new int[]{2});
        stage6.Batches[3] = new Batch(false, 19, new int[]{0});
        stage6.Batches[4] = new Batch(false, 21, new int[]{1});
        stage6.Batches[5] = new Batch(false, 23, new int[]{0});
        stage6.Batches[6] = new Batch(false, 38, new int[]{1});
        stage6.Batches[7] = new Batch(false, 40, new int[]{1});
        // The second true entry, matching stage 5's index 8 at 42.
        stage6.Batches[8] = new Batch(true, 42, new int[]{0});
        stage6.Batches[9] = new Batch(false, 44, new int[]{1});
        stage6.Batches[10] = new Batch(false, 46, new int[]{1});
        stage6.Batches[11] = new Batch(false, 48, new int[]{0});
        stage6.Batches[12] = new Batch(false, 63, new int[]{2});
        stage6.Batches[13] = new Batch(false, 65, new int[]{0});
        stage6.Batches[14] = new Batch(false, 67, new int[]{2});
        stage6.Batches[15] = new Batch(false, 69, new int[]{0});
        stage6.Batches[16] = new Batch(false, 84, new int[]{3});
        stage6.Batches[17] = new Batch(false, 86, new int[]{2});
        stage6.Batches[18] = new Batch(false, 88, new int[]{0});
        stage6.Batches[19] = new Batch(false, 90, new int[]{3});
        stage6.Batches[20] = new Batch(false, 92, new int[]{2});
        // Final entry at 94. After 22 pops the stage is exhausted.
        stage6.Batches[21] = new Batch(false, 94, new int[]{0});
        return stage6;
    }
    /**
     * Stage 7 has 19 entries ending at 75. The clusters are 0 to 2, 17 to 23, 38 to 46 and 61 to
     * 75, where the last cluster is a run of eight entries two apart. Only entry 0 passes true.
     */
    private static Stage genStage7()
    {
        Stage stage7 = new Stage();
        stage7.StageTime = 75;
        stage7.Batches = new Batch[19];
        stage7.Batches[0] = new Batch(true, 0, new int[]{0});
        stage7.Batches[1] = new Batch(false, 2, new int[]{0});
        // Index 2 at 17 carries {2}, the same position as in stage 5.
        stage7.Batches[2] = new Batch(false, 17, new int[]{2});
        stage7.Batches[3] = new Batch(false, 19, new int[]{1});
        stage7.Batches[4] = new Batch(false, 21, new int[]{2});
        stage7.Batches[5] = new Batch(false, 23, new int[]{1});
        // The first array value 3 here, at index 6 (38). Value 3 then alternates with 1 through
        // this cluster.
        stage7.Batches[6] = new Batch(false, 38, new int[]{3});
        stage7.Batches[7] = new Batch(false, 40, new int[]{1});
        stage7.Batches[8] = new Batch(false, 42, new int[]{3});
        stage7.Batches[9] = new Batch(false, 44, new int[]{1});
        stage7.Batches[10] = new Batch(false, 46, new int[]{3});
        stage7.Batches[11] = new Batch(false, 61, new int[]{2});
        stage7.Batches[12] = new Batch(false, 63, new int[]{1});
        stage7.Batches[13] = new Batch(false, 65, new int[]{3});
        stage7.Batches[14] = new Batch(false, 67, new int[]{2});
        stage7.Batches[15] = new Batch(false, 69, new int[]{1});
        stage7.Batches[16] = new Batch(false, 71, new int[]{3});
        stage7.Batches[17] = new Batch(false, 73, new int[]{3});
        // The final entry carries {4}, the first array value 4 in any table, counting stages
        // upward from 0.
        stage7.Batches[18] = new Batch(false, 75, new int[]{4});
        return stage7;
    }
    /**
     * Stage 8 repeats stage 7 entry for entry, including StageTime 75 and the {4} in its final
     * entry.
     */
    private static Stage genStage8()
    {
        Stage stage8 = new Stage();
        stage8.StageTime = 75;
        stage8.Batches = new Batch[19];
        // The same opening entry, true at 0 with {0}.
        stage8.Batches[0] = new Batch(true, 0, new int[]{0});
        stage8.Batches[1] = new Batch(false, 2, new int[]{0});
        stage8.Batches[2] = new Batch(false, 17, new int[]{2});
        stage8.Batches[3] = new Batch(false, 19, new int[]{1});
        stage8.Batches[4] = new Batch(false, 21, new int[]{2});
        stage8.Batches[5] = new Batch(false, 23, new int[]{1});
        stage8.Batches[6] = new Batch(false, 38, new int[]{3});
        stage8.Batches[7] = new Batch(false, 40, new int[]{1});
        stage8.Batches[8] = new Batch(false, 42, new int[]{3});
        stage8.Batches[9] = new Batch(false, 44, new int[]{1});
        stage8.Batches[10] = new Batch(false, 46, new int[]{3});
        stage8.Batches[11] = new Batch(false, 61, new int[]{2});
        stage8.Batches[12] = new Batch(false, 63, new int[]{1});
        stage8.Batches[13] = new Batch(false, 65, new int[]{3});
        stage8.Batches[14] = new Batch(false, 67, new int[]{2});
        stage8.Batches[15] = new Batch(false, 69, new int[]{1});
        stage8.Batches[16] = new Batch(false, 71, new int[]{3});
        stage8.Batches[17] = new Batch(false, 73, new int[]{3});
        // The final entry at 75 with {4}, matching stage 7.
        stage8.Batches[18] = new Batch(false, 75, new int[]{4});
        return stage8;
    }
    /**
     * Stage 9 has 24 entries ending at 85. The clusters are 0 to 2, 17 to 23, 38 to 48, and a run
     * of twelve entries from 63 to 85. In that run, indices 12 to 17 carry 2, 4, 3, 3, 0, 0, and
     * indices 18 to 23 repeat the same sequence.
     */
    private static Stage genStage9()
    {
        Stage stage9 = new Stage();
        stage9.StageTime = 85;
        stage9.Batches = new Batch[24];
        stage9.Batches[0] = new Batch(true, 0, new int[]{0});
        stage9.Batches[1] = new Batch(false, 2, new int[]{0});
        // Here index 2 at 17 carries {1} rather than the {2} of stages 5 to 8.
        stage9.Batches[2] = new Batch(false, 17, new int[]{1});
        stage9.Batches[3] = new Batch(false, 19, new int[]{0});
        stage9.Batches[4] = new Batch(false, 21, new int[]{1});
        stage9.Batches[5] = new Batch(false, 23, new int[]{0});
        stage9.Batches[6] = new Batch(false, 38, new int[]{2});
        stage9.Batches[7] = new Batch(false, 40, new int[]{0});
        stage9.Batches[8] = new Batch(false, 42, new int[]{1});
        stage9.Batches[9] = new Batch(false, 44, new int[]{2});
        stage9.Batches[10] = new Batch(false, 46, new int[]{0});
        stage9.Batches[11] = new Batch(false, 48, new int[]{1});
        stage9.Batches[12] = new Batch(false, 63, new int[]{2});
        // Array value 4 appears at index 13 (65) and again at index 19 (77), as part of the
        // repeated six-entry sequence.
        stage9.Batches[13] = new Batch(false, 65, new int[]{4});
        stage9.Batches[14] = new Batch(false, 67, new int[]{3});
        stage9.Batches[15] = new Batch(false, 69, new int[]{3});
        stage9.Batches[16] = new Batch(false, 71, new int[]{0});
        stage9.Batches[17] = new Batch(false, 73, new int[]{0});
        stage9.Batches[18] = new Batch(false, 75, new int[]{2});
        stage9.Batches[19] = new Batch(false, 77, new int[]{4});
        stage9.Batches[20] = new Batch(false, 79, new int[]{3});
        stage9.Batches[21] = new Batch(false, 81, new int[]{3});
        stage9.Batches[22] = new Batch(false, 83, new int[]{0});
        // The final entry at 85 matches StageTime, and the schedule is exhausted after 24 pops.
        stage9.Batches[23] = new Batch(false, 85, new int[]{0});
        return stage9;
    }
    /**
     * Stage 10 repeats stage 9 entry for entry, including StageTime 85.
     */
    private static Stage genStage10()
    {
        Stage stage10 = new Stage();
        stage10.StageTime = 85;
        stage10.Batches = new Batch[24];
        // Opening entry with true, as in stage 9.
        stage10.Batches[0] = new Batch(true, 0, new int[]{0});
        stage10.Batches[1] = new Batch(false, 2, new int[]{0});
        stage10.Batches[2] = new Batch(false, 17, new int[]{1});
        stage10.Batches[3] = new Batch(false, 19, new int[]{0});
        stage10.Batches[4] = new Batch(false, 21, new int[]{1});
        stage10.Batches[5] = new Batch(false, 23, new int[]{0});
        stage10.Batches[6] = new Batch(false, 38, new int[]{2});
        stage10.Batches[7] = new Batch(false, 40, new int[]{0});
        stage10.Batches[8] = new Batch(false, 42, new int[]{1});
        stage10.Batches[9] = new Batch(false, 44, new int[]{2});
        stage10.Batches[10] = new Batch(false, 46, new int[]{0});
        stage10.Batches[11] = new Batch(false, 48, new int[]{1});
        stage10.Batches[12] = new Batch(false, 63, new int[]{2});
        stage10.Batches[13] = new Batch(false, 65, new int[]{4});
        stage10.Batches[14] = new Batch(false, 67, new int[]{3});
        stage10.Batches[15] = new Batch(false, 69, new int[]{3});
        stage10.Batches[16] = new Batch(false, 71, new int[]{0});
        stage10.Batches[17] = new Batch(false, 73, new int[]{0});
        stage10.Batches[18] = new Batch(false, 75, new int[]{2});
        stage10.Batches[19] = new Batch(false, 77, new int[]{4});
        stage10.Batches[20] = new Batch(false, 79, new int[]{3});
        stage10.Batches[21] = new Batch(false, 81, new int[]{3});
        stage10.Batches[22] = new Batch(false, 83, new int[]{0});
        // Last entry at 85. The cursor ends at 24, the array length.
        stage10.Batches[23] = new Batch(false, 85, new int[]{0});
        return stage10;
    }
    /**
     * Stage 11 has 33 entries ending at 116. It is the first table whose opening entry carries {2}
     * instead of {0}. The clusters are 0 to 4, 19 to 27, 42 to 56, 71 to 85 and 100 to 116. A
     * second true entry sits at index 7 (27), the last entry of its cluster.
     */
    private static Stage genStage11()
    {
        Stage stage11 = new Stage();
        stage11.StageTime = 116;
        stage11.Batches = new Batch[33];
        // The opening entry still passes true, but with array {2}.
        stage11.Batches[0] = new Batch(true, 0, new int[]{2});
        stage11.Batches[1] = new Batch(false, 2, new int[]{0});
        // Three entries before the first 15-unit gap, which runs from 4 to 19, one entry more than
        // in stages 1 to 10.
        stage11.Batches[2] = new Batch(false, 4, new int[]{0});
        stage11.Batches[3] = new Batch(false, 19, new int[]{2});
        stage11.Batches[4] = new Batch(false, 21, new int[]{1});
        stage11.Batches[5] = new Batch(false, 23, new int[]{0});
        stage11.Batches[6] = new Batch(false, 25, new int[]{1});
        // The second true entry closes its cluster: the next entry comes 15 later, at 42. The true
        // answer therefore holds until one pop at 27, and the next entry is peeked as false.
        stage11.Batches[7] = new Batch(true, 27, new int[]{0});
        stage11.Batches[8] = new Batch(false, 42, new int[]{2});
        stage11.Batches[9] = new Batch(false, 44, new int[]{1});
        stage11.Batches[10] = new Batch(false, 46, new int[]{0});
        stage11.Batches[11] = new Batch(false, 48, new int[]{3});
        // Array value 4 appears at index 12 (50) for the first time in this table.
        stage11.Batches[12] = new Batch(false, 50, new int[]{4});
        stage11.Batches[13] = new Batch(false, 52, new int[]{1});
        stage11.Batches[14] = new Batch(false, 54, new int[]{0});
        stage11.Batches[15] = new Batch(false, 56, new int[]{3});
        stage11.Batches[16] = new Batch(false, 71, new int[]{2});
        stage11.Batches[17] = new Batch(false, 73, new int[]{1});
        stage11.Batches[18] = new Batch(false, 75, new int[]{0});
        stage11.Batches[19] = new Batch(false, 77, new int[]{3});
        stage11.Batches[20] = new Batch(false, 79, new int[]{1});
        stage11.Batches[21] = new Batch(false, 81, new int[]{1});
        stage11.Batches[22] = new Batch(false, 83, new int[]{0});
        stage11.Batches[23] = new Batch(false, 85, new int[]{3});
        stage11.Batches[24] = new Batch(false, 100, new int[]{2});
        stage11.Batches[25] = new Batch(false, 102, new int[]{3});
        stage11.Batches[26] = new Batch(false, 104, new int[]{0});
        stage11.Batches[27] = new Batch(false, 106, new int[]{4});
        stage11.Batches[28] = new Batch(false, 108, new int[]{0});
        stage11.Batches[29] = new Batch(false, 110, new int[]{3});
        stage11.Batches[30] = new Batch(false, 112, new int[]{3});
        stage11.Batches[31] = new Batch(false, 114, new int[]{4});
        // The last two entries, 114 and 116, both carry {4}. The final one matches StageTime.
        stage11.Batches[32] = new Batch(false, 116, new int[]{4});
        return stage11;
    }
    /**
     * Stage 12 repeats stage 11 entry for entry, including the opening {2} and the second true
     * entry at index 7.
     */
    private static Stage genStage12()
    {
        Stage stage12 = new Stage();
        stage12.StageTime = 116;
        stage12.Batches = new Batch[33];
        stage12.Batches[0] = new Batch(true, 0, new int[]{2});
        stage12.Batches[1] = new Batch(false, 2, new int[]{0});
        stage12.Batches[2] = new Batch(false, 4, new int[]{0});
        stage12.Batches[3] = new Batch(false, 19, new int[]{2});
        stage12.Batches[4] = new Batch(false, 21, new int[]{1});
        stage12.Batches[5] = new Batch(false, 23, new int[]{0});
        stage12.Batches[6] = new Batch(false, 25, new int[]{1});
        // The second true entry, at 27, as in stage 11.
        stage12.Batches[7] = new Batch(true, 27, new int[]{0});
        stage12.Batches[8] = new Batch(false, 42, new int[]{2});
        stage12.Batches[9] = new Batch(false, 44, new int[]{1});
        stage12.Batches[10] = new Batch(false, 46, new int[]{0});
        stage12.Batches[11] = new Batch(false, 48, new int[]{3});
        stage12.Batches[12] = new Batch(false, 50, new int[]{4});
        stage12.Batches[13] = new Batch(false, 52, new int[]{1});
        stage12.Batches[14] = new Batch(false, 54, new int[]{0});
        stage12.Batches[15] = new Batch(false, 56, new int[]{3});
        stage12.Batches[16] = new Batch(false, 71, new int[]{2});
        stage12.Batches[17] = new Batch(false, 73, new int[]{1});
        stage12.Batches[18] = new Batch(false, 75, new int[]{0});
        stage12.Batches[19] = new Batch(false, 77, new int[]{3});
        stage12.Batches[20] = new Batch(false, 79, new int[]{1});
        stage12.Batches[21] = new Batch(false, 81, new int[]{1});
        stage12.Batches[22] = new Batch(false, 83, new int[]{0});
        stage12.Batches[23] = new Batch(false, 85, new int[]{3});
        stage12.Batches[24] = new Batch(false, 100, new int[]{2});
        stage12.Batches[25] = new Batch(false, 102, new int[]{3});
        stage12.Batches[26] = new Batch(false, 104, new int[]{0});
        stage12.Batches[27] = new Batch(false, 106, new int[]{4});
        stage12.Batches[28] = new Batch(false, 108, new int[]{0});
        stage12.Batches[29] = new Batch(false, 110, new int[]{3});
        stage12.Batches[30] = new Batch(false, 112, new int[]{3});
        stage12.Batches[31] = new Batch(false, 114, new int[]{4});
        // Final entry at 116 with {4}. The schedule ends after 33 pops.
        stage12.Batches[32] = new Batch(false, 116, new int[]{4});
        return stage12;
    }
    /**
     * Stage 13 has 63 entries ending at 176 and again opens with {2}. The clusters are 0 to 6, 21
     * to 31, 46 to 64, 79 to 103 and 118 to 176; the last is a run of thirty entries two apart.
     * Besides index 0, index 22 (83) passes true.
     */
    private static Stage genStage13()
    {
        Stage stage13 = new Stage();
        stage13.StageTime = 176;
        stage13.Batches = new Batch[63];
        // Opening true entry with {2}, like stages 11 and 12.
        stage13.Batches[0] = new Batch(true, 0, new int[]{2});
        stage13.Batches[1] = new Batch(false, 2, new int[]{2});
        stage13.Batches[2] = new Batch(false, 4, new int[]{3});
        stage13.Batches[3] = new Batch(false, 6, new int[]{3});
        // 6 to 21 is the first 15-unit gap. The first cluster holds four entries, one more than in
        // stage 11.
        stage13.Batches[4] = new Batch(false, 21, new int[]{2});
        stage13.Batches[5] = new Batch(false, 23, new int[]{2});
        stage13.Batches[6] = new Batch(false, 25, new int[]{4});
        stage13.Batches[7] = new Batch(false, 27, new int[]{4});
        stage13.Batches[8] = new Batch(false, 29, new int[]{3});
        stage13.Batches[9] = new Batch(false, 31, new int[]{3});
        stage13.Batches[10] = new Batch(false, 46, new int[]{4});
        stage13.Batches[11] = new Batch(false, 48, new int[]{2});
        stage13.Batches[12] = new Batch(false, 50, new int[]{1});
        stage13.Batches[13] = new Batch(false, 52, new int[]{3});
        stage13.Batches[14] = new Batch(false, 54, new int[]{2});
        stage13.Batches[15] = new Batch(false, 56, new int[]{1});
        stage13.Batches[16] = new Batch(false, 58, new int[]{3});
        stage13.Batches[17] = new Batch(false, 60, new int[]{2});
        stage13.Batches[18] = new Batch(false, 62, new int[]{3});
        stage13.Batches[19] = new Batch(false, 64, new int[]{3});
        stage13.Batches[20] = new Batch(false, 79, new int[]{1});
        stage13.Batches[21] = new Batch(false, 81, new int[]{1});
        // The second true entry, in the middle of the 79 to 103 cluster, and one of the few
        // entries with a true flag that carries {4}.
        stage13.Batches[22] = new Batch(true, 83, new int[]{4});
        stage13.Batches[23] = new Batch(false, 85, new int[]{4});
        stage13.Batches[24] = new Batch(false, 87, new int[]{3});
        stage13.Batches[25] = new Batch(false, 89, new int[]{3});
        stage13.Batches[26] = new Batch(false, 91, new int[]{1});
        stage13.Batches[27] = new Batch(false, 93, new int[]{1});
        stage13.Batches[28] = new Batch(false, 95, new int[]{1});
        stage13.Batches[29] = new Batch(false, 97, new int[]{4});
        stage13.Batches[30] = new Batch(false, 99, new int[]{3});
        stage13.Batches[31] = new Batch(false, 101, new int[]{3});
        stage13.Batches[32] = new Batch(false, 103, new int[]{1});
        // Start of the thirty-entry run, indices 33 to 62, spaced two apart from 118 to 176 with
        // no further gaps.
        stage13.Batches[33] = new Batch(false, 118, new int[]{2});
        stage13.Batches[34] = new Batch(false, 120, new int[]{2});
        stage13.Batches[35] = new Batch(false, 122, new int[]{3});
        stage13.Batches[36] = new Batch(false, 124, new int[]{3});
        stage13.Batches[37] = new Batch(false, 126, new int[]{4});
        stage13.Batches[38] = new Batch(false, 128, new int[]{4});
        stage13.Batches[39] = new Batch(false, 130, new int[]{1});
        stage13.Batches[40] = new Batch(false, 132, new int[]{3});
        stage13.Batches[41] = new Batch(false, 134, new int[]{3});
        stage13.Batches[42] = new Batch(false, 136, new int[]{4});
        stage13.Batches[43] = new Batch(false, 138, new int[]{1});
        stage13.Batches[44] = new Batch(false, 140, new int[]{3});
        stage13.Batches[45] = new Batch(false, 142, new int[]{3});
        stage13.Batches[46] = new Batch(false, 144, new int[]{4});
        stage13.Batches[47] = new Batch(false, 146, new int[]{4});
        stage13.Batches[48] = new Batch(false, 148, new int[]{2});
        stage13.Batches[49] = new Batch(false, 150, new int[]{3});
        stage13.Batches[50] = new Batch(false, 152, new int[]{2});
        stage13.Batches[51] = new Batch(false, 154, new int[]{3});
        stage13.Batches[52] = new Batch(false, 156, new int[]{1});
        stage13.Batches[53] = new Batch(false, 158, new int[]{1});
        stage13.Batches[54] = new Batch(false, 160, new int[]{1});
        stage13.Batches[55] = new Batch(false, 162, new int[]{3});
        stage13.Batches[56] = new Batch(false, 164, new int[]{3});
        stage13.Batches[57] = new Batch(false, 166, new int[]{4});
        stage13.Batches[58] = new Batch(false, 168, new int[]{1});
        stage13.Batches[59] = new Batch(false, 170, new int[]{3});
        stage13.Batches[60] = new Batch(false, 172, new int[]{3});
        stage13.Batches[61] = new Batch(false, 174, new int[]{4});
        // The final entry at 176 with {4}, matching StageTime. After 63 pops the accessors give
        // their end results.
        stage13.Batches[62] = new Batch(false, 176, new int[]{4});
        return stage13;
    }
    /**
     * Stage 14 repeats stage 13 entry for entry, including the true entry at index 22.
     */
    private static Stage genStage14()
    {
        Stage stage14 = new Stage();
        stage14.StageTime = 176;
        stage14.Batches = new Batch[63];
        // Opening true entry with {2}.
        stage14.Batches[0] = new Batch(true, 0, new int[]{2});
        stage14.Batches[1] = new Batch(false, 2, new int[]{2});
        stage14.Batches[2] = new Batch(false, 4, new int[]{3});
        stage14.Batches[3] = new Batch(false, 6, new int[]{3});
        stage14.Batches[4] = new Batch(false, 21, new int[]{2});
        stage14.Batches[5] = new Batch(false, 23, new int[]{2});
        stage14.Batches[6] = new Batch(false, 25, new int[]{4});
        stage14.Batches[7] = new Batch(false, 27, new int[]{4});
        stage14.Batches[8] = new Batch(false, 29, new int[]{3});
        stage14.Batches[9] = new Batch(false, 31, new int[]{3});
        stage14.Batches[10] = new Batch(false, 46, new int[]{4});
        stage14.Batches[11] = new Batch(false, 48, new int[]{2});
        stage14.Batches[12] = new Batch(false, 50, new int[]{1});
        stage14.Batches[13] = new Batch(false, 52, new int[]{3});
        stage14.Batches[14] = new Batch(false, 54, new int[]{2});
        stage14.Batches[15] = new Batch(false, 56, new int[]{1});
        stage14.Batches[16] = new Batch(false, 58, new int[]{3});
        stage14.Batches[17] = new Batch(false, 60, new int[]{2});
        stage14.Batches[18] = new Batch(false, 62, new int[]{3});
        stage14.Batches[19] = new Batch(false, 64, new int[]{3});
        stage14.Batches[20] = new Batch(false, 79, new int[]{1});
        stage14.Batches[21] = new Batch(false, 81, new int[]{1});
        // Second true entry at 83 with {4}, as in stage 13.
        stage14.Batches[22] = new Batch(true, 83, new int[]{4});
        stage14.Batches[23] = new Batch(false, 85, new int[]{4});
        stage14.Batches[24] = new Batch(false, 87, new int[]{3});
        stage14.Batches[25] = new Batch(false, 89, new int[]{3});
        stage14.Batches[26] = new Batch(false, 91, new int[]{1});
        stage14.Batches[27] = new Batch(false, 93, new int[]{1});
        stage14.Batches[28] = new Batch(false, 95, new int[]{1});
        stage14.Batches[29] = new Batch(false, 97, new int[]{4});
        stage14.Batches[30] = new Batch(false, 99, new int[]{3});
        stage14.Batches[31] = new Batch(false, 101, new int[]{3});
        stage14.Batches[32] = new Batch(false, 103, new int[]{1});
        stage14.Batches[33] = new Batch(false, 118, new int[]{2});
        stage14.Batches[34] = new Batch(false, 120, new int[]{2});
        stage14.Batches[35] = new Batch(false, 122, new int[]{3});
        stage14.Batches[36] = new Batch(false, 124, new int[]{3});
        stage14.Batches[37] = new Batch(false, 126, new int[]{4});
        stage14.Batches[38] = new Batch(false, 128, new int[]{4});
        stage14.Batches[39] = new Batch(false, 130, new int[]{1});
        stage14.Batches[40] = new Batch(false, 132, new int[]{3});
        stage14.Batches[41] = new Batch(false, 134, new int[]{3});
        stage14.Batches[42] = new Batch(false, 136, new int[]{4});
        stage14.Batches[43] = new Batch(false, 138, new int[]{1});
        stage14.Batches[44] = new Batch(false, 140, new int[]{3});
        stage14.Batches[45] = new Batch(false, 142, new int[]{3});
        stage14.Batches[46] = new Batch(false, 144, new int[]{4});
        stage14.Batches[47] = new Batch(false, 146, new int[]{4});
        stage14.Batches[48] = new Batch(false, 148, new int[]{2});
        stage14.Batches[49] = new Batch(false, 150, new int[]{3});
        stage14.Batches[50] = new Batch(false, 152, new int[]{2});
        stage14.Batches[51] = new Batch(false, 154, new int[]{3});
        stage14.Batches[52] = new Batch(false, 156, new int[]{1});
        stage14.Batches[53] = new Batch(false, 158, new int[]{1});
        stage14.Batches[54] = new Batch(false, 160, new int[]{1});
        stage14.Batches[55] = new Batch(false, 162, new int[]{3});
        stage14.Batches[56] = new Batch(false, 164, new int[]{3});
        stage14.Batches[57] = new Batch(false, 166, new int[]{4});
        stage14.Batches[58] = new Batch(false, 168, new int[]{1});
        stage14.Batches[59] = new Batch(false, 170, new int[]{3});
        stage14.Batches[60] = new Batch(false, 172, new int[]{3});
        stage14.Batches[61] = new Batch(false, 174, new int[]{4});
        // Last of the 63 entries, at 176.
        stage14.Batches[62] = new Batch(false, 176, new int[]{4});
        return stage14;
    }
    /**
     * Stage 15 has 82 entries ending at 216, and its opening entry goes back to {0}. The clusters
     * are 0 to 18, 33 to 51, 66 to 102, 117 to 155 and 170 to 216. Only entry 0 passes true. The
     * first two clusters carry the same ten values: 0, 0, 1, 2, 2, 0, 0, 1, 2, 2.
     */
    private static Stage genStage15()
    {
        Stage stage15 = new Stage();
        stage15.StageTime = 216;
        stage15.Batches = new Batch[82];
        stage15.Batches[0] = new Batch(true, 0, new int[]{0});
        stage15.Batches[1] = new Batch(false, 2, new int[]{0});
        stage15.Batches[2] = new Batch(false, 4, new int[]{1});
        stage15.Batches[3] = new Batch(false, 6, new int[]{2});
        stage15.Batches[4] = new Batch(false, 8, new int[]{2});
        stage15.Batches[5] = new Batch(false, 10, new int[]{0});
        stage15.Batches[6] = new Batch(false, 12, new int[]{0});
        stage15.Batches[7] = new Batch(false, 14, new int[]{1});
        stage15.Batches[8] = new Batch(false, 16, new int[]{2});
        stage15.Batches[9] = new Batch(false, 18, new int[]{2});
        // 18 to 33 is the first 15-unit gap. Entries 10 to 19 repeat the array values of entries 0
        // to 9.
        stage15.Batches[10] = new Batch(false, 33, new int[]{0});
        stage15.Batches[11] = new Batch(false, 35, new int[]{0});
        stage15.Batches[12] = new Batch(false, 37, new int[]{1});
        stage15.Batches[13] = new Batch(false, 39, new int[]{2});
        stage15.Batches[14] = new Batch(false, 41, new int[]{2});
        stage15.Batches[15] = new Batch(false, 43, new int[]{0});
        stage15.Batches[16] = new Batch(false, 45, new int[]{0});
        stage15.Batches[17] = new Batch(false, 47, new int[]{1});
        stage15.Batches[18] = new Batch(false, 49, new int[]{2});
        stage15.Batches[19] = new Batch(false, 51, new int[]{2});
        // Three {4} entries in a row, 66 to 70, open the third cluster.
        stage15.Batches[20] = new Batch(false, 66, new int[]{4});
        stage15.Batches[21] = new Batch(false, 68, new int[]{4});
        stage15.Batches[22] = new Batch(false, 70, new int[]{4});
        stage15.Batches[23] = new Batch(false, 72, new int[]{0});
        stage15.Batches[24] = new Batch(false, 74, new int[]{2});
        stage15.Batches[25] = new Batch(false, 76, new int[]{2});
        stage15.Batches[26] = new Batch(false, 78, new int[]{2});
        stage15.Batches[27] = new Batch(false, 80, new int[]{2});
        stage15.Batches[28] = new Batch(false, 82, new int[]{1});
        stage15.Batches[29] = new Batch(false, 84, new int[]{1});
        stage15.Batches[30] = new Batch(false, 86, new int[]{3});
        // Nine consecutive {3} entries run from index 30 to 38 (86 to 102) before the gap to 117.
        stage15.Batches[31] = new Batch(false, 88, new int[]{3});
        stage15.Batches[32] = new Batch(false, 90, new int[]{3});
        stage15.Batches[33] = new Batch(false, 92, new int[]{3});
        stage15.Batches[34] = new Batch(false, 94, new int[]{3});
        stage15.Batches[35] = new Batch(false, 96, new int[]{3});
        stage15.Batches[36] = new Batch(false, 98, new int[]{3});
        stage15.Batches[37] = new Batch(false, 100, new int[]{3});
        stage15.Batches[38] = new Batch(false, 102, new int[]{3});
        stage15.Batches[39] = new Batch(false, 117, new int[]{2});
        stage15.Batches[40] = new Batch(false, 119, new int[]{2});
        stage15.Batches[41] = new Batch(false, 121, new int[]{4});
        stage15.Batches[42] = new Batch(false, 123, new int[]{4});
        stage15.Batches[43] = new Batch(false, 125, new int[]{2});
        stage15.Batches[44] = new Batch(false, 127, new int[]{2});
        stage15.Batches[45] = new Batch(false, 129, new int[]{2});
        stage15.Batches[46] = new Batch(false, 131, new int[]{2});
        stage15.Batches[47] = new Batch(false, 133, new int[]{1});
        stage15.Batches[48] = new Batch(false, 135, new int[]{1});
        stage15.Batches[49] = new Batch(false, 137, new int[]{3});
        stage15.Batches[50] = new Batch(false, 139, new int[]{3});
        stage15.Batches[51] = new Batch(false, 141, new int[]{3});
        stage15.Batches[52] = new Batch(false, 143, new int[]{3});
        stage15.Batches[53] = new Batch(false, 145, new int[]{3});
        stage15.Batches[54] = new Batch(false, 147, new int[]{3});
        // The step from 147 to 151 is 4, the only step in this table other than 2 and 15. The run
        // of {3} from index 49 to 57 continues across it.
        stage15.Batches[55] = new Batch(false, 151, new int[]{3});
        stage15.Batches[56] = new Batch(false, 153, new int[]{3});
        stage15.Batches[57] = new Batch(false, 155, new int[]{3});
        stage15.Batches[58] = new Batch(false, 170, new int[]{2});
        stage15.Batches[59] = new Batch(false, 172, new int[]{4});
        stage15.Batches[60] = new Batch(false, 174, new int[]{2});
        stage15.Batches[61] = new Batch(false, 176, new int[]{4});
        stage15.Batches[62] = new Batch(false, 178, new int[]{2});
        stage15.Batches[63] = new Batch(false, 180, new int[]{4});
        stage15.Batches[64] = new Batch(false, 182, new int[]{2});
        stage15.Batches[65] = new Batch(false, 184, new int[]{2});
        stage15.Batches[66] = new Batch(false, 186, new int[]{2});
        stage15.Batches[67] = new Batch(false, 188, new int[]{2});
        stage15.Batches[68] = new Batch(false, 190, new int[]{1});
        stage15.Batches[69] = new Batch(false, 192, new int[]{1});
        stage15.Batches[70] = new Batch(false, 194, new int[]{3});
        // Twelve consecutive {3} entries, indices 70 to 81 (194 to 216), close the table.
        stage15.Batches[71] = new Batch(false, 196, new int[]{3});
        stage15.Batches[72] = new Batch(false, 198, new int[]{3});
        stage15.Batches[73] = new Batch(false, 200, new int[]{3});
        stage15.Batches[74] = new Batch(false, 202, new int[]{3});
        stage15.Batches[75] = new Batch(false, 204, new int[]{3});
        stage15.Batches[76] = new Batch(false, 206, new int[]{3});
        stage15.Batches[77] = new Batch(false, 208, new int[]{3});
        stage15.Batches[78] = new Batch(false, 210, new int[]{3});
        stage15.Batches[79] = new Batch(false, 212, new int[]{3});
        stage15.Batches[80] = new Batch(false, 214, new int[]{3});
        // The final entry at 216 matches StageTime; 82 pops exhaust the stage.
        stage15.Batches[81] = new Batch(false, 216, new int[]{3});
        return stage15;
    }
    /**
     * Stage 16 repeats stage 15 entry for entry, including the 147 to 151 step and the run of
     * twelve {3} entries at the end.
     */
    private static Stage genStage16()
    {
        Stage stage16 = new Stage();
        stage16.StageTime = 216;
        stage16.Batches = new Batch[82];
        // Opening true entry with {0}, as in stage 15.
        stage16.Batches[0] = new Batch(true, 0, new int[]{0});
        stage16.Batches[1] = new Batch(false, 2, new int[]{0});
        stage16.Batches[2] = new Batch(false, 4, new int[]{1});
        stage16.Batches[3] = new Batch(false, 6, new int[]{2});
        stage16.Batches[4] = new Batch(false, 8, new int[]{2});
        stage16.Batches[5] = new Batch(false, 10, new int[]{0});
        stage16.Batches[6] = new Batch(false, 12, new int[]{0});
        stage16.Batches[7] = new Batch(false, 14, new int[]{1});
        stage16.Batches[8] = new Batch(false, 16, new int[]{2});
        stage16.Batches[9] = new Batch(false, 18, new int[]{2});
        stage16.Batches[10] = new Batch(false, 33, new int[]{0});
        stage16.Batches[11] = new Batch(false, 35, new int[]{0});
        stage16.Batches[12] = new Batch(false, 37, new int[]{1});
        stage16.Batches[13] = new Batch(false, 39, new int[]{2});
        stage16.Batches[14] = new Batch(false, 41, new int[]{2});
        stage16.Batches[15] = new Batch(false, 43, new int[]{0});
        stage16.Batches[16] = new Batch(false, 45, new int[]{0});
        stage16.Batches[17] = new Batch(false, 47, new int[]{1});
        stage16.Batches[18] = new Batch(false, 49, new int[]{2});
        stage16.Batches[19] = new Batch(false, 51, new int[]{2});
        stage16.Batches[20] = new Batch(false, 66, new int[]{4});
        stage16.Batches[21] = new Batch(false, 68, new int[]{4});
        stage16.Batches[22] = new Batch(false, 70, new int[]{4});
        stage16.Batches[23] = new Batch(false, 72, new int[]{0});
        stage16.Batches[24] = new Batch(false, 74, new int[]{2});
        stage16.Batches[25] = new Batch(false, 76, new int[]{2});
        stage16.Batches[26] = new Batch(false, 78, new int[]{2});
        stage16.Batches[27] = new Batch(false, 80, new int[]{2});
        stage16.Batches[28] = new Batch(false, 82, new int[]{1});
        stage16.Batches[29] = new Batch(false, 84, new int[]{1});
        stage16.Batches[30] = new Batch(false, 86, new int[]{3});
        stage16.Batches[31] = new Batch(false, 88, new int[]{3});
        stage16.Batches[32] = new Batch(false, 90, new int[]{3});
        stage16.Batches[33] = new Batch(false, 92, new int[]{3});
        stage16.Batches[34] = new Batch(false, 94, new int[]{3});
        stage16.Batches[35] = new Batch(false, 96, new int[]{3});
        stage16.Batches[36] = new Batch(false, 98, new int[]{3});
        stage16.Batches[37] = new Batch(false, 100, new int[]{3});
        stage16.Batches[38] = new Batch(false, 102, new int[]{3});
        stage16.Batches[39] = new Batch(false, 117, new int[]{2});
        stage16.Batches[40] = new Batch(false, 119, new int[]{2});
        stage16.Batches[41] = new Batch(false, 121, new int[]{4});
        stage16.Batches[42] = new Batch(false, 123, new int[]{4});
        stage16.Batches[43] = new Batch(false, 125, new int[]{2});
        stage16.Batches[44] = new Batch(false, 127, new int[]{2});
        stage16.Batches[45] = new Batch(false, 129, new int[]{2});
        stage16.Batches[46] = new Batch(false, 131, new int[]{2});
        stage16.Batches[47] = new Batch(false, 133, new int[]{1});
        stage16.Batches[48] = new Batch(false, 135, new int[]{1});
        stage16.Batches[49] = new Batch(false, 137, new int[]{3});
        stage16.Batches[50] = new Batch(false, 139, new int[]{3});
        stage16.Batches[51] = new Batch(false, 141, new int[]{3});
        stage16.Batches[52] = new Batch(false, 143, new int[]{3});
        stage16.Batches[53] = new Batch(false, 145, new int[]{3});
        stage16.Batches[54] = new Batch(false, 147, new int[]{3});
        // The 4-unit step from 147 to 151, matching stage 15.
        stage16.Batches[55] = new Batch(false, 151, new int[]{3});
        stage16.Batches[56] = new Batch(false, 153, new int[]{3});
        stage16.Batches[57] = new Batch(false, 155, new int[]{3});
        stage16.Batches[58] = new Batch(false, 170, new int[]{2});
        stage16.Batches[59] = new Batch(false, 172, new int[]{4});
        stage16.Batches[60] = new Batch(false, 174, new int[]{2});
        stage16.Batches[61] = new Batch(false, 176, new int[]{4});
        stage16.Batches[62] = new Batch(false, 178, new int[]{2});
        stage16.Batches[63] = new Batch(false, 180, new int[]{4});
        stage16.Batches[64] = new Batch(false, 182, new int[]{2});
        stage16.Batches[65] = new Batch(false, 184, new int[]{2});
        stage16.Batches[66] = new Batch(false, 186, new int[]{2});
        stage16.Batches[67] = new Batch(false, 188, new int[]{2});
        stage16.Batches[68] = new Batch(false, 190, new int[]{1});
        stage16.Batches[69] = new Batch(false, 192, new int[]{1});
        stage16.Batches[70] = new Batch(false, 194, new int[]{3});
        stage16.Batches[71] = new Batch(false, 196, new int[]{3});
        stage16.Batches[72] = new Batch(false, 198, new int[]{3});
        stage16.Batches[73] = new Batch(false, 200, new int[]{3});
        stage16.Batches[74] = new Batch(false, 202, new int[]{3});
        stage16.Batches[75] = new Batch(false, 204, new int[]{3});
        stage16.Batches[76] = new Batch(false, 206, new int[]{3});
        stage16.Batches[77] = new Batch(false, 208, new int[]{3});
        stage16.Batches[78] = new Batch(false, 210, new int[]{3});
        stage16.Batches[79] = new Batch(false, 212, new int[]{3});
        stage16.Batches[80] = new Batch(false, 214, new int[]{3});
        // The final entry at 216 with {3}.
        stage16.Batches[81] = new Batch(false, 216, new int[]{3});
        return stage16;
    }
    /**
     * Stage 17 has 97 entries ending at 247, the largest StageTime in this class. The clusters are
     * 0 to 23, 38 to 72, 87 to 121, 136 to 182 and 197 to 247. Within clusters the steps are 2,
     * except 14 to 17 (3) and 54 to 58 (4). Only entry 0 passes true.
     */
    private static Stage genStage17()
    {
        Stage stage17 = new Stage();
        stage17.StageTime = 247;
        stage17.Batches = new Batch[97];
        // The opening six entries carry 2, 2, 4, 4, 4, 4; stages 19 and 20 open with the same six
        // values.
        stage17.Batches[0] = new Batch(true, 0, new int[]{2});
        stage17.Batches[1] = new Batch(false, 2, new int[]{2});
        stage17.Batches[2] = new Batch(false, 4, new int[]{4});
        stage17.Batches[3] = new Batch(false, 6, new int[]{4});
        stage17.Batches[4] = new Batch(false, 8, new int[]{4});
        stage17.Batches[5] = new Batch(false, 10, new int[]{4});
        stage17.Batches[6] = new Batch(false, 12, new int[]{3});
        stage17.Batches[7] = new Batch(false, 14, new int[]{3});
        // The 3-unit step from 14 to 17 falls inside the first cluster, so there is no 15-unit gap
        // until 23 to 38.
        stage17.Batches[8] = new Batch(false, 17, new int[]{2});
        stage17.Batches[9] = new Batch(false, 19, new int[]{2});
        stage17.Batches[10] = new Batch(false, 21, new int[]{3});
        stage17.Batches[11] = new Batch(false, 23, new int[]{3});
        stage17.Batches[12] = new Batch(false, 38, new int[]{2});
        stage17.Batches[13] = new Batch(false, 40, new int[]{2});
        stage17.Batches[14] = new Batch(false, 42, new int[]{4});
        stage17.Batches[15] = new Batch(false, 44, new int[]{4});
        stage17.Batches[16] = new Batch(false, 46, new int[]{3});
        stage17.Batches[17] = new Batch(false, 48, new int[]{3});
        stage17.Batches[18] = new Batch(false, 50, new int[]{2});
        stage17.Batches[19] = new Batch(false, 52, new int[]{2});
        stage17.Batches[20] = new Batch(false, 54, new int[]{4});
        // The 4-unit step from 54 to 58, again inside a cluster.
        stage17.Batches[21] = new Batch(false, 58, new int[]{4});
        stage17.Batches[22] = new Batch(false, 60, new int[]{4});
        stage17.Batches[23] = new Batch(false, 62, new int[]{3});
        stage17.Batches[24] = new Batch(false, 64, new int[]{3});
        stage17.Batches[25] = new Batch(false, 66, new int[]{3});
        stage17.Batches[26] = new Batch(false, 68, new int[]{3});
        stage17.Batches[27] = new Batch(false, 70, new int[]{3});
        stage17.Batches[28] = new Batch(false, 72, new int[]{3});
        stage17.Batches[29] = new Batch(false, 87, new int[]{4});
        stage17.Batches[30] = new Batch(false, 89, new int[]{4});
        stage17.Batches[31] = new Batch(false, 91, new int[]{3});
        stage17.Batches[32] = new Batch(false, 93, new int[]{3});
        stage17.Batches[33] = new Batch(false, 95, new int[]{4});
        stage17.Batches[34] = new Batch(false, 97, new int[]{4});
        stage17.Batches[35] = new Batch(false, 99, new int[]{1});
        stage17.Batches[36] = new Batch(false, 101, new int[]{1});
        stage17.Batches[37] = new Batch(false, 103, new int[]{4});
        stage17.Batches[38] = new Batch(false, 105, new int[]{4});
        stage17.Batches[39] = new Batch(false, 107, new int[]{2});
        stage17.Batches[40] = new Batch(false, 109, new int[]{2});
        stage17.Batches[41] = new Batch(false, 111, new int[]{3});
        stage17.Batches[42] = new Batch(false, 113, new int[]{3});
        stage17.Batches[43] = new Batch(false, 115, new int[]{4});
        stage17.Batches[44] = new Batch(false, 117, new int[]{4});
        stage17.Batches[45] = new Batch(false, 119, new int[]{4});
        stage17.Batches[46] = new Batch(false, 121, new int[]{3});
        // 121 to 136 is a 15-unit gap. The cluster that follows, from 136 to 182, holds 24
        // entries.
        stage17.Batches[47] = new Batch(false, 136, new int[]{2});
        stage17.Batches[48] = new Batch(false, 138, new int[]{2});
        stage17.Batches[49] = new Batch(false, 140, new int[]{3});
        stage17.Batches[50] = new Batch(false, 142, new int[]{4});
        stage17.Batches[51] = new Batch(false, 144, new int[]{4});
        stage17.Batches[52] = new Batch(false, 146, new int[]{4});
        stage17.Batches[53] = new Batch(false, 148, new int[]{3});
        stage17.Batches[54] = new Batch(false, 150, new int[]{4});
        stage17.Batches[55] = new Batch(false, 152, new int[]{3});
        stage17.Batches[56] = new Batch(false, 154, new int[]{4});
        stage17.Batches[57] = new Batch(false, 156, new int[]{3});
        stage17.Batches[58] = new Batch(false, 158, new int[]{4});
        stage17.Batches[59] = new Batch(false, 160, new int[]{2});
        stage17.Batches[60] = new Batch(false, 162, new int[]{2});
        stage17.Batches[61] = new Batch(false, 164, new int[]{3});
        stage17.Batches[62] = new Batch(false, 166, new int[]{4});
        stage17.Batches[63] = new Batch(false, 168, new int[]{4});
        stage17.Batches[64] = new Batch(false, 170, new int[]{4});
        stage17.Batches[65] = new Batch(false, 172, new int[]{3});
        stage17.Batches[66] = new Batch(false, 174, new int[]{4});
        stage17.Batches[67] = new Batch(false, 176, new int[]{3});
        stage17.Batches[68] = new Batch(false, 178, new int[]{4});
        stage17.Batches[69] = new Batch(false, 180, new int[]{3});
        stage17.Batches[70] = new Batch(false, 182, new int[]{4});
        // The last cluster, 197 to 247, holds 26 entries, indices 71 to 96.
        stage17.Batches[71] = new Batch(false, 197, new int[]{2});
        stage17.Batches[72] = new Batch(false, 199, new int[]{2});
        stage17.Batches[73] = new Batch(false, 201, new int[]{1});
        stage17.Batches[74] = new Batch(false, 203, new int[]{1});
        stage17.Batches[75] = new Batch(false, 205, new int[]{4});
        stage17.Batches[76] = new Batch(false, 207, new int[]{4});
        stage17.Batches[77] = new Batch(false, 209, new int[]{1});
        stage17.Batches[78] = new Batch(false, 211, new int[]{4});
        stage17.Batches[79] = new Batch(false, 213, new int[]{1});
        stage17.Batches[80] = new Batch(false, 215, new int[]{4});
        stage17.Batches[81] = new Batch(false, 217, new int[]{3});
        stage17.Batches[82] = new Batch(false, 219, new int[]{3});
        stage17.Batches[83] = new Batch(false, 221, new int[]{3});
        stage17.Batches[84] = new Batch(false, 223, new int[]{3});
        stage17.Batches[85] = new Batch(false, 225, new int[]{2});
        stage17.Batches[86] = new Batch(false, 227, new int[]{4});
        stage17.Batches[87] = new Batch(false, 229, new int[]{2});
        stage17.Batches[88] = new Batch(false, 231, new int[]{4});
        stage17.Batches[89] = new Batch(false, 233, new int[]{2});
        stage17.Batches[90] = new Batch(false, 235, new int[]{4});
        stage17.Batches[91] = new Batch(false, 237, new int[]{4});
        stage17.Batches[92] = new Batch(false, 239, new int[]{4});
        stage17.Batches[93] = new Batch(false, 241, new int[]{4});
        stage17.Batches[94] = new Batch(false, 243, new int[]{4});
        stage17.Batches[95] = new Batch(false, 245, new int[]{4});
        // The final entry closes a run of seven {4} entries from 235 to 247 (indices 90 to 96). It
        // matches StageTime 247.
        stage17.Batches[96] = new Batch(false, 247, new int[]{4});
        return stage17;
    }
    /**
     * Stage 18 repeats stage 17 entry for entry, including StageTime 247 and the 3- and 4-unit
     * steps.
     */
    private static Stage genStage18()
    {
        Stage stage18 = new Stage();
        stage18.StageTime = 247;
        stage18.Batches = new Batch[97];
        // Opening true entry with {2}.
        stage18.Batches[0] = new Batch(true, 0, new int[]{2});
        stage18.Batches[1] = new Batch(false, 2, new int[]{2});
        stage18.Batches[2] = new Batch(false, 4, new int[]{4});
        stage18.Batches[3] = new Batch(false, 6, new int[]{4});
        stage18.Batches[4] = new Batch(false, 8, new int[]{4});
        stage18.Batches[5] = new Batch(false, 10, new int[]{4});
        stage18.Batches[6] = new Batch(false, 12, new int[]{3});
        stage18.Batches[7] = new Batch(false, 14, new int[]{3});
        stage18.Batches[8] = new Batch(false, 17, new int[]{2});
        stage18.Batches[9] = new Batch(false, 19, new int[]{2});
        stage18.Batches[10] = new Batch(false, 21, new int[]{3});
        stage18.Batches[11] = new Batch(false, 23, new int[]{3});
        stage18.Batches[12] = new Batch(false, 38, new int[]{2});
        stage18.Batches[13] = new Batch(false, 40, new int[]{2});
        stage18.Batches[14] = new Batch(false, 42, new int[]{4});
        stage18.Batches[15] = new Batch(false, 44, new int[]{4});
        stage18.Batches[16] = new Batch(false, 46, new int[]{3});
        stage18.Batches[17] = new Batch(false, 48, new int[]{3});
        stage18.Batches[18] = new Batch(false, 50, new int[]{2});
        stage18.Batches[19] = new Batch(false, 52, new int[]{2});
        stage18.Batches[20] = new Batch(false, 54, new int[]{4});
        // The 4-unit step from 54 to 58, as in stage 17.
        stage18.Batches[21] = new Batch(false, 58, new int[]{4});
        stage18.Batches[22] = new Batch(false, 60, new int[]{4});
        stage18.Batches[23] = new Batch(false, 62, new int[]{3});
        stage18.Batches[24] = new Batch(false, 64, new int[]{3});
        stage18.Batches[25] = new Batch(false, 66, new int[]{3});
        stage18.Batches[26] = new Batch(false, 68, new int[]{3});
        stage18.Batches[27] = new Batch(false, 70, new int[]{3});
        stage18.Batches[28] = new Batch(false, 72, new int[]{3});
        stage18.Batches[29] = new Batch(false, 87, new int[]{4});
        stage18.Batches[30] = new Batch(false, 89, new int[]{4});
        stage18.Batches[31] = new Batch(false, 91, new int[]{3});
        stage18.Batches[32] = new Batch(false, 93, new int[]{3});
        stage18.Batches[33] = new Batch(false, 95, new int[]{4});
        stage18.Batches[34] = new Batch(false, 97, new int[]{4});
        stage18.Batches[35] = new Batch(false, 99, new int[]{1});
        stage18.Batches[36] = new Batch(false, 101, new int[]{1});
        stage18.Batches[37] = new Batch(false, 103, new int[]{4});
        stage18.Batches[38] = new Batch(false, 105, new int[]{4});
        stage18.Batches[39] = new Batch(false, 107, new int[]{2});
        stage18.Batches[40] = new Batch(false, 109, new int[]{2});
        stage18.Batches[41] = new Batch(false, 111, new int[]{3});
        stage18.Batches[42] = new Batch(false, 113, new int[]{3});
        stage18.Batches[43] = new Batch(false, 115, new int[]{4});
        stage18.Batches[44] = new Batch(false, 117, new int[]{4});
        stage18.Batches[45] = new Batch(false, 119, new int[]{4});
        stage18.Batches[46] = new Batch(false, 121, new int[]{3});
        stage18.Batches[47] = new Batch(false, 136, new int[]{2});
        stage18.Batches[48] = new Batch(false, 138, new int[]{2});
        stage18.Batches[49] = new Batch(false, 140, new int[]{3});
        stage18.Batches[50] = new Batch(false, 142, new int[]{4});
        stage18.Batches[51] = new Batch(false, 144, new int[]{4});
        stage18.Batches[52] = new Batch(false, 146, new int[]{4});
        stage18.Batches[53] = new Batch(false, 148, new int[]{3});
        stage18.Batches[54] = new Batch(false, 150, new int[]{4});
        stage18.Batches[55] = new Batch(false, 152, new int[]{3});
        stage18.Batches[56] = new Batch(false, 154, new int[]{4});
        stage18.Batches[57] = new Batch(false, 156, new int[]{3});
        stage18.Batches[58] = new Batch(false, 158, new int[]{4});
        stage18.Batches[59] = new Batch(false, 160, new int[]{2});
        stage18.Batches[60] = new Batch(false, 162, new int[]{2});
        stage18.Batches[61] = new Batch(false, 164, new int[]{3});
        stage18.Batches[62] = new Batch(false, 166, new int[]{4});
        stage18.Batches[63] = new Batch(false, 168, new int[]{4});
        stage18.Batches[64] = new Batch(false, 170, new int[]{4});
        stage18.Batches[65] = new Batch(false, 172, new int[]{3});
        stage18.Batches[66] = new Batch(false, 174, new int[]{4});
        stage18.Batches[67] = new Batch(false, 176, new int[]{3});
        stage18.Batches[68] = new Batch(false, 178, new int[]{4});
        stage18.Batches[69] = new Batch(false, 180, new int[]{3});
        stage18.Batches[70] = new Batch(false, 182, new int[]{4});
        stage18.Batches[71] = new Batch(false, 197, new int[]{2});
        stage18.Batches[72] = new Batch(false, 199, new int[]{2});
        stage18.Batches[73] = new Batch(false, 201, new int[]{1});
        stage18.Batches[74] = new Batch(false, 203, new int[]{1});
        stage18.Batches[75] = new Batch(false, 205, new int[]{4});
        stage18.Batches[76] = new Batch(false, 207, new int[]{4});
        stage18.Batches[77] = new Batch(false, 209, new int[]{1});
        stage18.Batches[78] = new Batch(false, 211, new int[]{4});
        stage18.Batches[79] = new Batch(false, 213, new int[]{1});
        stage18.Batches[80] = new Batch(false, 215, new int[]{4});
        stage18.Batches[81] = new Batch(false, 217, new int[]{3});
        stage18.Batches[82] = new Batch(false, 219, new int[]{3});
        stage18.Batches[83] = new Batch(false, 221, new int[]{3});
        stage18.Batches[84] = new Batch(false, 223, new int[]{3});
        stage18.Batches[85] = new Batch(false, 225, new int[]{2});
        stage18.Batches[86] = new Batch(false, 227, new int[]{4});
        stage18.Batches[87] = new Batch(false, 229, new int[]{2});
        stage18.Batches[88] = new Batch(false, 231, new int[]{4});
        stage18.Batches[89] = new Batch(false, 233, new int[]{2});
        stage18.Batches[90] = new Batch(false, 235, new int[]{4});
        stage18.Batches[91] = new Batch(false, 237, new int[]{4});
        stage18.Batches[92] = new Batch(false, 239, new int[]{4});
        stage18.Batches[93] = new Batch(false, 241, new int[]{4});
        stage18.Batches[94] = new Batch(false, 243, new int[]{4});
        stage18.Batches[95] = new Batch(false, 245, new int[]{4});
        // The final entry at 247; the stage is exhausted after 97 pops.
        stage18.Batches[96] = new Batch(false, 247, new int[]{4});
        return stage18;
    }
    /**
     * Stage 19 has 100 entries, the most of any table, ending at 233. Steps of 5 appear at 10 to
     * 15, 33 to 38 and 129 to 134. The only 15-unit gaps are 72 to 87 and 170 to 185, so the
     * clusters are 0 to 72, 87 to 170 and 185 to 233. Only entry 0 passes true.
     */
    private static Stage genStage19()
    {
        Stage stage19 = new Stage();
        stage19.StageTime = 233;
        // One hundred slots for indices 0 to 99.
        stage19.Batches = new Batch[100];
        stage19.Batches[0] = new Batch(true, 0, new int[]{2});
        stage19.Batches[1] = new Batch(false, 2, new int[]{2});
        stage19.Batches[2] = new Batch(false, 4, new int[]{4});
        stage19.Batches[3] = new Batch(false, 6, new int[]{4});
        stage19.Batches[4] = new Batch(false, 8, new int[]{4});
        stage19.Batches[5] = new Batch(false, 10, new int[]{4});
        // The first 5-unit step, from 10 to 15, after the same six opening values as stage 17.
        stage19.Batches[6] = new Batch(false, 15, new int[]{2});
        stage19.Batches[7] = new Batch(false, 17, new int[]{4});
        stage19.Batches[8] = new Batch(false, 19, new int[]{2});
        stage19.Batches[9] = new Batch(false, 21, new int[]{4});
        stage19.Batches[10] = new Batch(false, 23, new int[]{2});
        stage19.Batches[11] = new Batch(false, 25, new int[]{4});
        stage19.Batches[12] = new Batch(false, 27, new int[]{4});
        stage19.Batches[13] = new Batch(false, 29, new int[]{2});
        stage19.Batches[14] = new Batch(false, 31, new int[]{3});
        stage19.Batches[15] = new Batch(false, 33, new int[]{3});
        // The 5-unit step from 33 to 38.
        stage19.Batches[16] = new Batch(false, 38, new int[]{2});
        stage19.Batches[17] = new Batch(false, 40, new int[]{2});
        stage19.Batches[18] = new Batch(false, 42, new int[]{3});
        stage19.Batches[19] = new Batch(false, 44, new int[]{3});
        stage19.Batches[20] = new Batch(false, 46, new int[]{3});
        stage19.Batches[21] = new Batch(false, 48, new int[]{3});
        stage19.Batches[22] = new Batch(false, 50, new int[]{4});
        stage19.Batches[23] = new Batch(false, 52, new int[]{4});
        stage19.Batches[24] = new Batch(false, 54, new int[]{4});
        stage19.Batches[25] = new Batch(false, 56, new int[]{3});
        stage19.Batches[26] = new Batch(false, 58, new int[]{3});
        stage19.Batches[27] = new Batch(false, 60, new int[]{4});
        stage19.Batches[28] = new Batch(false, 62, new int[]{4});
        stage19.Batches[29] = new Batch(false, 64, new int[]{2});
        stage19.Batches[30] = new Batch(false, 66, new int[]{3});
        stage19.Batches[31] = new Batch(false, 68, new int[]{3});
        stage19.Batches[32] = new Batch(false, 70, new int[]{4});
        stage19.Batches[33] = new Batch(false, 72, new int[]{4});
        // The first 15-unit gap, from 72 to 87.
        stage19.Batches[34] = new Batch(false, 87, new int[]{3});
        stage19.Batches[35] = new Batch(false, 89, new int[]{3});
        stage19.Batches[36] = new Batch(false, 91, new int[]{3});
        stage19.Batches[37] = new Batch(false, 93, new int[]{4});
        stage19.Batches[38] = new Batch(false, 95, new int[]{4});
        stage19.Batches[39] = new Batch(false, 97, new int[]{3});
        stage19.Batches[40] = new Batch(false, 99, new int[]{3});
        stage19.Batches[41] = new Batch(false, 101, new int[]{3});
        stage19.Batches[42] = new Batch(false, 103, new int[]{4});
        stage19.Batches[43] = new Batch(false, 105, new int[]{4});
        stage19.Batches[44] = new Batch(false, 107, new int[]{3});
        stage19.Batches[45] = new Batch(false, 109, new int[]{3});
        stage19.Batches[46] = new Batch(false, 111, new int[]{3});
        stage19.Batches[47] = new Batch(false, 113, new int[]{3});
        stage19.Batches[48] = new Batch(false, 115, new int[]{4});
        stage19.Batches[49] = new Batch(false, 117, new int[]{4});
        stage19.Batches[50] = new Batch(false, 119, new int[]{3});
        stage19.Batches[51] = new Batch(false, 121, new int[]{3});
        stage19.Batches[52] = new Batch(false, 123, new int[]{3});
        stage19.Batches[53] = new Batch(false, 125, new int[]{3});
        stage19.Batches[54] = new Batch(false, 127, new int[]{4});
        stage19.Batches[55] = new Batch(false, 129, new int[]{4});
        // The third 5-unit step, from 129 to 134.
        stage19.Batches[56] = new Batch(false, 134, new int[]{2});
        stage19.Batches[57] = new Batch(false, 136, new int[]{4});
        stage19.Batches[58] = new Batch(false, 138, new int[]{2});
        stage19.Batches[59] = new Batch(false, 140, new int[]{4});
        stage19.Batches[60] = new Batch(false, 142, new int[]{4});
        stage19.Batches[61] = new Batch(false, 144, new int[]{3});
        stage19.Batches[62] = new Batch(false, 146, new int[]{2});
        stage19.Batches[63] = new Batch(false, 148, new int[]{3});
        stage19.Batches[64] = new Batch(false, 150, new int[]{2});
        stage19.Batches[65] = new Batch(false, 152, new int[]{3});
        stage19.Batches[66] = new Batch(false, 154, new int[]{4});
        stage19.Batches[67] = new Batch(false, 156, new int[]{4});
        stage19.Batches[68] = new Batch(false, 158, new int[]{4});
        stage19.Batches[69] = new Batch(false, 160, new int[]{3});
        stage19.Batches[70] = new Batch(false, 162, new int[]{3});
        stage19.Batches[71] = new Batch(false, 164, new int[]{3});
        stage19.Batches[72] = new Batch(false, 166, new int[]{3});
        stage19.Batches[73] = new Batch(false, 168, new int[]{4});
        stage19.Batches[74] = new Batch(false, 170, new int[]{4});
        // The second 15-unit gap, from 170 to 185. The final run of 25 entries follows, indices 75
        // to 99.
        stage19.Batches[75] = new Batch(false, 185, new int[]{3});
        stage19.Batches[76] = new Batch(false, 187, new int[]{3});
        stage19.Batches[77] = new Batch(false, 189, new int[]{3});
        stage19.Batches[78] = new Batch(false, 191, new int[]{4});
        stage19.Batches[79] = new Batch(false, 193, new int[]{4});
        stage19.Batches[80] = new Batch(false, 195, new int[]{3});
        stage19.Batches[81] = new Batch(false, 197, new int[]{3});
        stage19.Batches[82] = new Batch(false, 199, new int[]{3});
        stage19.Batches[83] = new Batch(false, 201, new int[]{4});
        stage19.Batches[84] = new Batch(false, 203, new int[]{4});
        stage19.Batches[85] = new Batch(false, 205, new int[]{3});
        stage19.Batches[86] = new Batch(false, 207, new int[]{3});
        stage19.Batches[87] = new Batch(false, 209, new int[]{3});
        stage19.Batches[88] = new Batch(false, 211, new int[]{3});
        stage19.Batches[89] = new Batch(false, 213, new int[]{4});
        stage19.Batches[90] = new Batch(false, 215, new int[]{4});
        stage19.Batches[91] = new Batch(false, 217, new int[]{3});
        stage19.Batches[92] = new Batch(false, 219, new int[]{3});
        stage19.Batches[93] = new Batch(false, 221, new int[]{3});
        stage19.Batches[94] = new Batch(false, 223, new int[]{3});
        stage19.Batches[95] = new Batch(false, 225, new int[]{4});
        stage19.Batches[96] = new Batch(false, 227, new int[]{4});
        stage19.Batches[97] = new Batch(false, 229, new int[]{2});
        stage19.Batches[98] = new Batch(false, 231, new int[]{4});
        // The final entry at 233 with {4}, matching StageTime.
        stage19.Batches[99] = new Batch(false, 233, new int[]{4});
        return stage19;
    }
    /**
     * Stage 20 matches stage 19 entry for entry except for the array of its final entry, so up to
     * the last pop the two stages hand out identical results.
     */
    private static Stage genStage20()
    {
        Stage stage20 = new Stage();
        stage20.StageTime = 233;
        stage20.Batches = new Batch[100];
        // Opening true entry with {2}, as in stage 19.
        stage20.Batches[0] = new Batch(true, 0, new int[]{2});
        stage20.Batches[1] = new Batch(false, 2, new int[]{2});
        stage20.Batches[2] = new Batch(false, 4, new int[]{4});
        stage20.Batches[3] = new Batch(false, 6, new int[]{4});
        stage20.Batches[4] = new Batch(false, 8, new int[]{4});
        stage20.Batches[5] = new Batch(false, 10, new int[]{4});
        stage20.Batches[6] = new Batch(false, 15, new int[]{2});
        stage20.Batches[7] = new Batch(false, 17, new int[]{4});
        stage20.Batches[8] = new Batch(false, 19, new int[]{2});
        stage20.Batches[9] = new Batch(false, 21, new int[]{4});
        stage20.Batches[10] = new Batch(false, 23, new int[]{2});
        stage20.Batches[11] = new Batch(false, 25, new int[]{4});
        stage20.Batches[12] = new Batch(false, 27, new int[]{4});
        stage20.Batches[13] = new Batch(false, 29, new int[]{2});
        stage20.Batches[14] = new Batch(false, 31, new int[]{3});
        stage20.Batches[15] = new Batch(false, 33, new int[]{3});
        stage20.Batches[16] = new Batch(false, 38, new int[]{2});
        stage20.Batches[17] = new Batch(false, 40, new int[]{2});
        stage20.Batches[18] = new Batch(false, 42, new int[]{3});
        stage20.Batches[19] = new Batch(false, 44, new int[]{3});
        stage20.Batches[20] = new Batch(false, 46, new int[]{3});
        stage20.Batches[21] = new Batch(false, 48, new int[]{3});
        stage20.Batches[22] = new Batch(false, 50, new int[]{4});
        stage20.Batches[23] = new Batch(false, 52, new int[]{4});
        stage20.Batches[24] = new Batch(false, 54, new int[]{4});
        stage20.Batches[25] = new Batch(false, 56, new int[]{3});
        stage20.Batches[26] = new Batch(false, 58, new int[]{3});
        stage20.Batches[27] = new Batch(false, 60, new int[]{4});
        stage20.Batches[28] = new Batch(false, 62, new int[]{4});
        stage20.Batches[29] = new Batch(false, 64, new int[]{2});
        stage20.Batches[30] = new Batch(false, 66, new int[]{3});
        stage20.Batches[31] = new Batch(false, 68, new int[]{3});
        stage20.Batches[32] = new Batch(false, 70, new int[]{4});
        stage20.Batches[33] = new Batch(false, 72, new int[]{4});
        stage20.Batches[34] = new Batch(false, 87, new int[]{3});
        stage20.Batches[35] = new Batch(false, 89, new int[]{3});
        stage20.Batches[36] = new Batch(false, 91, new int[]{3});
        stage20.Batches[37] = new Batch(false, 93, new int[]{4});
        stage20.Batches[38] = new Batch(false, 95, new int[]{4});
        stage20.Batches[39] = new Batch(false, 97, new int[]{3});
        stage20.Batches[40] = new Batch(false, 99, new int[]{3});
        stage20.Batches[41] = new Batch(false, 101, new int[]{3});
        stage20.Batches[42] = new Batch(false, 103, new int[]{4});
        stage20.Batches[43] = new Batch(false, 105, new int[]{4});
        stage20.Batches[44] = new Batch(false, 107, new int[]{3});
        stage20.Batches[45] = new Batch(false, 109, new int[]{3});
        stage20.Batches[46] = new Batch(false, 111, new int[]{3});
        stage20.Batches[47] = new Batch(false, 113, new int[]{3});
        stage20.Batches[48] = new Batch(false, 115, new int[]{4});
        stage20.Batches[49] = new Batch(false, 117, new int[]{4});
        stage20.Batches[50] = new Batch(false, 119, new int[]{3});
        stage20.Batches[51] = new Batch(false, 121, new int[]{3});
        stage20.Batches[52] = new Batch(false, 123, new int[]{3});
        stage20.Batches[53] = new Batch(false, 125, new int[]{3});
        stage20.Batches[54] = new Batch(false, 127, new int[]{4});
        stage20.Batches[55] = new Batch(false, 129, new int[]{4});
        stage20.Batches[56] = new Batch(false, 134, new int[]{2});
        stage20.Batches[57] = new Batch(false, 136, new int[]{4});
        stage20.Batches[58] = new Batch(false, 138, new int[]{2});
        stage20.Batches[59] = new Batch(false, 140, new int[]{4});
        stage20.Batches[60] = new Batch(false, 142, new int[]{4});
        stage20.Batches[61] = new Batch(false, 144, new int[]{3});
        stage20.Batches[62] = new Batch(false, 146, new int[]{2});
        stage20.Batches[63] = new Batch(false, 148, new int[]{3});
        stage20.Batches[64] = new Batch(false, 150, new int[]{2});
        stage20.Batches[65] = new Batch(false, 152, new int[]{3});
        stage20.Batches[66] = new Batch(false, 154, new int[]{4});
        stage20.Batches[67] = new Batch(false, 156, new int[]{4});
        stage20.Batches[68] = new Batch(false, 158, new int[]{4});
        stage20.Batches[69] = new Batch(false, 160, new int[]{3});
        stage20.Batches[70] = new Batch(false, 162, new int[]{3});
        stage20.Batches[71] = new Batch(false, 164, new int[]{3});
        stage20.Batches[72] = new Batch(false, 166, new int[]{3});
        stage20.Batches[73] = new Batch(false, 168, new int[]{4});
        stage20.Batches[74] = new Batch(false, 170, new int[]{4});
        stage20.Batches[75] = new Batch(false, 185, new int[]{3});
        stage20.Batches[76] = new Batch(false, 187, new int[]{3});
        stage20.Batches[77] = new Batch(false, 189, new int[]{3});
        stage20.Batches[78] = new Batch(false, 191, new int[]{4});
        stage20.Batches[79] = new Batch(false, 193, new int[]{4});
        stage20.Batches[80] = new Batch(false, 195, new int[]{3});
        stage20.Batches[81] = new Batch(false, 197, new int[]{3});
        stage20.Batches[82] = new Batch(false, 199, new int[]{3});
        stage20.Batches[83] = new Batch(false, 201, new int[]{4});
        stage20.Batches[84] = new Batch(false, 203, new int[]{4});
        stage20.Batches[85] = new Batch(false, 205, new int[]{3});
        stage20.Batches[86] = new Batch(false, 207, new int[]{3});
        stage20.Batches[87] = new Batch(false, 209, new int[]{3});
        stage20.Batches[88] = new Batch(false, 211, new int[]{3});
        stage20.Batches[89] = new Batch(false, 213, new int[]{4});
        stage20.Batches[90] = new Batch(false, 215, new int[]{4});
        stage20.Batches[91] = new Batch(false, 217, new int[]{3});
        stage20.Batches[92] = new Batch(false, 219, new int[]{3});
        stage20.Batches[93] = new Batch(false, 221, new int[]{3});
        stage20.Batches[94] = new Batch(false, 223, new int[]{3});
        stage20.Batches[95] = new Batch(false, 225, new int[]{4});
        stage20.Batches[96] = new Batch(false, 227, new int[]{4});
        stage20.Batches[97] = new Batch(false, 229, new int[]{2});
        stage20.Batches[98] = new Batch(false, 231, new int[]{4});
        // The only array value 5 in any table; every other entry holds a value from 0 to 4. It is
        // handed out by the hundredth and last pop, at 233.
        stage20.Batches[99] = new Batch(false, 233, new int[]{5});
        return stage20;
    }
}
