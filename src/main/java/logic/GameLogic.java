/*
 * Static game state shared across play: the current stage, ids of the background, progress and
 * hero objects, and fixed slot arrays of sheep and wolf ids in which -1 marks a free slot.
 * initGame must run before registration, because it builds the slot arrays. reg and unreg fill and
 * empty slots while keeping the counts. reorderRole sorts sheep by x from large to small and
 * wolves from small to large, with empty slots moved to the end.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import logic.data.Stage;

// game logic
public class GameLogic {

    // constants
    public static final int MAX_SHEEP = 20;
    public static final int MAX_WOLF = 20;
    // current stage
    public static int level = 0;
    public static Stage stage;
    public static int ID_bg;
    public static int ID_progress;
    public static int ID_hero;
    public static int[] ID_sheeps;
    public static int sheep_count;
    public static int[] ID_wolves;
    public static int wolf_count;
    public static int resource;
    public static boolean allclear = false;
    public static boolean returning = false;
    public static boolean showstage = false;

    public static void initGame() {
        // The stage data is chosen by the current level.
        stage = Stage.getStage(level);
        // init lists
        ID_sheeps = new int[MAX_SHEEP];
        sheep_count = 0;
        // Every sheep slot starts free at -1, and the count starts at 0.
        for (int i = 0; i < MAX_SHEEP; i++) {
            ID_sheeps[i] = -1;
        }

        ID_wolves = new int[MAX_WOLF];
        wolf_count = 0;
        for (int i = 0; i < MAX_WOLF; i++) {
            ID_wolves[i] = -1;
        }

        // The hero id is -1 until a hero is set, and resource restarts at 0.
        ID_hero = -1;
        resource = 0;
    }

    /**
     * Both sorts repeat one step until the first scan finds no out-of-order neighbours. The step
     * finds the first out-of-order pair and takes the left entry's x as value. Its target slot is
     * the number of other entries (excluding the final slot) with larger x, moved past any entry
     * with equal x. It then swaps the left entry into that slot. For x values 10, 30, 20: 10 goes
     * to slot 2, giving 20, 30, 10; then 20 goes to slot 1, giving 30, 20, 10.
     */
    public static void reorderRole() {
        // re-order sheeps, from big to small by x
        int swap = 0;
        while (swap == 0) {
            int pos = -1;
            int value = Integer.MIN_VALUE;
            for (int i = 0; i < (MAX_SHEEP - 1); i++) {
                VisualObject a = (VisualObject) BrabeDex.getGameObject(ID_sheeps[i]);
                VisualObject b = (VisualObject) BrabeDex.getGameObject(ID_sheeps[i + 1]);

                // An empty slot or missing object counts as the smallest possible x, so free slots
                // sink to the end of the sheep array.
                int ax = Integer.MIN_VALUE;
                int bx = Integer.MIN_VALUE;
                if (a != null) {
                    ax = a.x;
                }
                if (b != null) {
                    bx = b.x;
                }
                if (bx > ax) {
                    pos = i;
                    value = ax;
                    break;
                }
            }

            if (pos >= 0) {
                // find value's position, and swap
                int destpos = 0;
                for (int i = 0; i < (MAX_SHEEP - 1); i++) {
                    if (i == pos) {
                        continue;
                    }
                    VisualObject a = (VisualObject) BrabeDex.getGameObject(ID_sheeps[i]);
                    int ax = Integer.MIN_VALUE;
                    if (a != null) {
                        ax = a.x;
                    }
                    if (ax > value) {
                        destpos++;
                    }
                }

                VisualObject d = (VisualObject) BrabeDex.getGameObject(ID_sheeps[destpos]);
                int dx = Integer.MIN_VALUE;
                if (d != null) {
                    dx = d.x;
                }
                // Entries with the same x as value are skipped, so the moved entry lands after its
                // ties.
                while (dx == value) {
                    destpos++;
                    dx = Integer.MIN_VALUE;
                    d = (VisualObject) BrabeDex.getGameObject(ID_sheeps[destpos]);
                    if (d != null) {
                        dx = d.x;
                    }
                }

                int temp = ID_sheeps[destpos];
                ID_sheeps[destpos] = ID_sheeps[pos];
                ID_sheeps[pos] = temp;

            } else {
                swap = 1;
            }
        }

        //wolves
        swap = 0;
        while (swap == 0) {
            int pos = -1;
            int value = Integer.MAX_VALUE;
            for (int i = 0; i < (MAX_WOLF - 1); i++) {
                VisualObject a = (VisualObject) BrabeDex.getGameObject(ID_wolves[i]);
                VisualObject b = (VisualObject) BrabeDex.getGameObject(ID_wolves[i + 1]);

                // Wolves use the mirror rule: ascending x, with a missing object counted as the
                // largest x so that free slots still go last.
                int ax = Integer.MAX_VALUE;
                int bx = Integer.MAX_VALUE;
                if (a != null) {
                    ax = a.x;
                }
                if (b != null) {
                    bx = b.x;
                }
                if (bx < ax) {
                    pos = i;
                    value = ax;
                    break;
                }
            }

            if (pos >= 0) {
                // find value's position, and swap
                int destpos = 0;
                for (int i = 0; i < (MAX_WOLF - 1); i++) {
                    if (i == pos) {
                        continue;
                    }
                    VisualObject a = (VisualObject) BrabeDex.getGameObject(ID_wolves[i]);
                    int ax = Integer.MAX_VALUE;
                    if (a != null) {
                        ax = a.x;
                    }
                    if (ax < value) {
                        destpos++;
                    }
                }

                VisualObject d = (VisualObject) BrabeDex.getGameObject(ID_wolves[destpos]);
                int dx = Integer.MAX_VALUE;
                if (d != null) {
                    dx = d.x;
                }
                while (dx == value) {
                    destpos++;
                    dx = Integer.MAX_VALUE;
                    d = (VisualObject) BrabeDex.getGameObject(ID_wolves[destpos]);
                    if (d != null) {
                        dx = d.x;
                    }
                }

                int temp = ID_wolves[destpos];
                ID_wolves[destpos] = ID_wolves[pos];
                ID_wolves[pos] = temp;

            } else {
                swap = 1;
            }
        }
    }

    /**
     * Registration takes the first free slot; when all 20 are used, the id is dropped and
     * sheep_count stays the same. Duplicates are not checked.
     */
    public static void regSheep(int id) {
        for (int i = 0; i < MAX_SHEEP; i++) {
            if (ID_sheeps[i] < 0) {
                ID_sheeps[i] = id;
                sheep_count++;
                break;
            }
        }
    }

    /**
     * Only the first slot holding the id is freed; an unknown id changes nothing.
     */
    public static void unregSheep(int id) {
        for (int i = 0; i < MAX_SHEEP; i++) {
            if (ID_sheeps[i] == id) {
                ID_sheeps[i] = -1;
                sheep_count--;
                break;
            }
        }
    }

    /**
     * Same as regSheep, over the 20 wolf slots.
     */
    public static void regWolf(int id) {
        for (int i = 0; i < MAX_WOLF; i++) {
            if (ID_wolves[i] < 0) {
                ID_wolves[i] = id;
                wolf_count++;
                break;
            }
        }
    }

    /**
     * Same as unregSheep, over the wolf slots.
     */
    public static void unregWolf(int id) {
        for (int i = 0; i < MAX_WOLF; i++) {
            if (ID_wolves[i] == id) {
                ID_wolves[i] = -1;
                wolf_count--;
                break;
            }
        }
    }
}
