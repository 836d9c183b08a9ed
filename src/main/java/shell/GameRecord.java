/*
 * Keeps settings and progress in static fields and saves them as one record in a MIDP record
 * store. The single instance's constructor first sets defaults with reset, then overwrites them
 * from the saved record if there is one. write and read stream the same fields in the same order.
 * Any field added to one must go in at the same place in the other, or older saves will be
 * misread.
 */
package shell;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class GameRecord {
	public static boolean vibrate;
	public static boolean sfx;
	public static int money;
	public static int gold;
	public static int currlevel;
	public static int renkou;
	public static int jinbi;
	public static int jineng;
	public static int upgrades[];
	public static boolean unlocks[];
	public static boolean intros[];
	public static boolean canbuyagain[];
	public static int dindex[][];
	public static int hardcore;
	public static int no4;

	/**
	 * reset is an instance method, but it sets only static fields, all of them except no4.
	 */
	public void reset() {
		vibrate = true;
		sfx = true;
		money = 0; // 金钱
		gold = 0;
		renkou = 1; // 人口
		jinbi = 1; // 金币
		jineng = 2; // 技能
		currlevel = 0;
		upgrades = new int[11];
		unlocks = new boolean[11];
		canbuyagain = new boolean[9];
		
		dindex = new int[3][3];
		for (int i = 0; i < 3; i++)
		{
			for(int j=0;j<3;j++){
				dindex[i][j] = 0;
			}
		}
		
		for (int i = 0; i < 9; i++) {
			canbuyagain[i] = true;
		}

		for (int i = 0; i < 11; i++) {
			upgrades[i] = 0;
			unlocks[i] = false;
		}
		// Slot 0 starts unlocked and the other ten start locked.
		unlocks[0] = true;

		intros = new boolean[4];
		for (int i = 0; i < 4; i++)
			intros[i] = true;
		
		hardcore = 0;
	}

	/**
	 * Creates the instance lazily on first call, which also loads the save.
	 */
	public static GameRecord instance() {
		if (_instance == null) {
			_instance = new GameRecord();

			return _instance;
		} else
			return _instance;
	}

	private GameRecord() {
		reset();

		read();
	}

	public void read() {
		RecordStore store = null;

		try {
			store = RecordStore.openRecordStore("bj.sheepwar.save", true);
			RecordEnumeration ei = store.enumerateRecords(null, null, false);
			if (ei.numRecords() > 0) {

				// Only one record is read; write deletes the records it found earlier, leaving
				// just the one it added.
				byte[] b = store.getRecord(ei.previousRecordId());
				ByteArrayInputStream bis = new ByteArrayInputStream(b);

				DataInputStream dis = new DataInputStream(bis);

				// If the data ends early, a read throws EOFException. Fields already read keep
				// their new values and the rest keep their previous ones.
				vibrate = dis.readBoolean();
				sfx = dis.readBoolean();
				money = dis.readInt();
				currlevel = dis.readInt();
				renkou = dis.readInt();
				jinbi = dis.readInt();
				jineng = dis.readInt();
				no4 = dis.readInt();

				for (int i = 0; i < 11; i++) {
					upgrades[i] = dis.readInt();
					unlocks[i] = dis.readBoolean();
				}

				for (int i = 0; i < 4; i++) {
					intros[i] = dis.readBoolean();
				}

				for (int i = 0; i < 9; i++) {
					canbuyagain[i] = dis.readBoolean();
				}

				for (int i = 0; i < 3; i++) {
					for(int j=0;j<3;j++){
					dindex[i][j] = dis.readInt();
					}
				}
				
				hardcore = dis.readInt();
				gold = dis.readInt();

				dis.close();
				bis.close();
			}

			// A store with no records is simply closed, leaving the fields untouched.
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
			close(store);
		}
	}

	public void write() {
		RecordStore store = null;

		try {
			store = RecordStore.openRecordStore("bj.sheepwar.save", true);
			// The enumeration is taken before the new record is added, so it holds only the old ones.
			RecordEnumeration ei = store.enumerateRecords(null, null, false);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeBoolean(vibrate);
			dos.writeBoolean(sfx);
			dos.writeInt(money);
			dos.writeInt(currlevel);
			dos.writeInt(renkou);
			dos.writeInt(jinbi);
			dos.writeInt(jineng);
			dos.writeInt(no4);

			// Each of the 11 upgrade slots writes its int and then its unlock flag, interleaved.
			for (int i = 0; i < 11; i++) {
				dos.writeInt(upgrades[i]);
				dos.writeBoolean(unlocks[i]);
			}

			for (int i = 0; i < 4; i++) {
				dos.writeBoolean(intros[i]);
			}

			for (int i = 0; i < 9; i++) {
				dos.writeBoolean(canbuyagain[i]);
			}

			for (int i = 0; i < 3; i++) {
				for(int j=0;j<3;j++){
					dos.writeInt(dindex[i][j]);

				}
			}
			
			
			dos.writeInt(hardcore);
			dos.writeInt(gold);

			dos.close();
			baos.close();

			// If anything above throws, the exception is printed and nothing is stored. The old
			// records are deleted only after the new one is added, so a failed add keeps the old save.
			store.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
			for (int i = 0; i < ei.numRecords(); i++) // 清除已经存在的纪录
			{
				// nextRecordId walks only the old records, so the record just added is kept.
				store.deleteRecord(ei.nextRecordId());
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
			close(store);
		}
	}

	/** Closes a store that a failed read or write left open. */
	private static void close(RecordStore store) {
		// A null store means opening failed, so there is nothing to close.
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static GameRecord _instance = null;
}
