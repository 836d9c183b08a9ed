/*
 * Checks BrabeDex through its static calls: the state stack, message delivery, per-frame updates
 * and layered drawing, plus the util containers. Recorder states and Thing objects append short
 * tokens to one static log, and each case compares that log with the exact order the engine must
 * produce. clearLog empties the log before each case because it outlives them.
 */
package com.brabedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.brabedex.util.AStack;
import com.brabedex.util.IAQueue;
import com.brabedex.util.RAList;

public class EngineTest {
	private static StringBuilder log = new StringBuilder();

	/**
	 * Logs name plus '+', '-', 'x' or 'f' for enter, leave, destroy and frame, and name plus the
	 * number for each message; during delivery, 98 posts 97 and 99 pushes c.
	 */
	private static class Recorder extends EasyState {
		private String name;

		Recorder(String name) {
			this.name = name;
		}

		public void onEnter() {
			log.append(name).append("+ ");
		}

		public void onLeave() {
			log.append(name).append("- ");
		}

		public void onDestroy() {
			log.append(name).append("x ");
		}

		public void onFrame(long diff) {
			log.append(name).append("f ");
		}

		public void onMessage(int sender, int msg, int lparam, int wparam) {
			log.append(name).append(msg).append(' ');
			if (msg == 98) {
				BrabeDex.postStateMessage(0, 97, 0, 0);
			}
			if (msg == 99) {
				BrabeDex.pushState(new Recorder("c"));
			}
		}
	}

	/** A visual object that logs its frames, messages and drawing. */
	private static class Thing extends VisualObject {
		private String name;
		/**
		 * When set, the next onFrame adds it to layer 0 and deletes this object, so one frame both
		 * adds and removes.
		 */
		private Thing spawn;

		Thing(String name, int y) {
			this.name = name;
			this.y = y;
		}

		public void onFrame(long diff) {
			log.append(name).append("f ");
			if (spawn != null) {
				BrabeDex.addVisualObject(spawn, 0);
				BrabeDex.deleteGameObject(getProperty(PID_ID));
				spawn = null;
			}
		}

		public void onMessage(int sender, int msg, int lparam, int wparam) {
			log.append(name).append(msg).append(' ');
		}

		public void onRender(long diff) {
			log.append(name).append("r ");
		}
	}

	private static void frame() {
		BrabeDex.getInstance().updateFrame(10);
	}

	@Before
	public void clearLog() {
		log.setLength(0);
	}

	@Test
	public void theStateStackEntersLeavesAndDestroysInOrder() {
		BrabeDex.startBrabeDex(new Recorder("a"));
		BrabeDex.pushState(new Recorder("b"));
		BrabeDex.popState();
		BrabeDex.changeState(new Recorder("d"));
		// a enters; the push leaves a before b enters; the pop leaves and destroys b and re-enters
		// a; changeState leaves and destroys a before d enters.
		assertEquals("a+ a- b+ b- bx a+ a- ax d+ ", log.toString());
		assertTrue(BrabeDex.getInstance().updateFrame(10));
		BrabeDex.exitGame();
		assertFalse(BrabeDex.getInstance().updateFrame(10));

		BrabeDex.startBrabeDex(new Recorder("a"));
		assertTrue(BrabeDex.popState());
		assertFalse(BrabeDex.popState());
		// With the stack empty, changeState fails and creates nothing, so e never enters.
		assertFalse("nothing to replace", BrabeDex.changeState(new Recorder("e")));
		assertNull(BrabeDex.peekState());
		assertFalse("an empty stack ends the game", BrabeDex.getInstance().updateFrame(10));
		assertFalse(log.toString().contains("e+"));
	}

	@Test
	public void postedMessagesWaitForTheFrameInOrderBeforeOnFrame() {
		BrabeDex.startBrabeDex(new Recorder("a"));
		log.setLength(0);
		BrabeDex.postStateMessage(0, 1, 0, 0);
		BrabeDex.postStateMessage(0, 98, 0, 0);
		BrabeDex.postStateMessage(0, 2, 0, 0);
		// The send is delivered at once; the three posts wait for the frame and run in order
		// before onFrame.
		BrabeDex.sendStateMessage(0, 3, 0, 0);
		assertEquals("a3 ", log.toString());
		frame();
		assertEquals("a3 a1 a98 a2 af ", log.toString());
		log.setLength(0);
		frame();
		// 97 was posted while 98 was being delivered, so it waits for the following frame.
		assertEquals("posted while delivering: the next frame", "a97 af ", log.toString());

		// a push drops what is still queued
		log.setLength(0);
		BrabeDex.postStateMessage(0, 99, 0, 0);
		BrabeDex.postStateMessage(0, 4, 0, 0);
		frame();
		frame();
		// The push during 99 drops the queued 4, and the new top c already gets onFrame in that
		// same frame.
		assertEquals("a99 a- c+ cf cf ", log.toString());
	}

	@Test
	public void objectsAddedDuringAFrameGetTheirFirstFrameNext() {
		BrabeDex.startBrabeDex(new State(2, new Layer[] { new SortedLayer(4) }));
		Thing a = new Thing("a", 1);
		a.spawn = new Thing("b", 2);
		int id = BrabeDex.addVisualObject(a, 0);
		BrabeDex.postObjectMessage(id, 0, 5, 0, 0);
		BrabeDex.postObjectMessage(id + 1, 0, 6, 0, 0);
		frame();
		// a is deleted in its own onFrame and is not drawn, and the message for id + 1, posted
		// before b existed, reaches nobody.
		assertEquals("b is drawn, its first frame comes next", "a5 af br ", log.toString());
		log.setLength(0);
		frame();
		assertEquals("bf br ", log.toString());
	}

	@Test
	public void aSortedLayerDrawsByYAndAFullLayerDropsTheObject() {
		BrabeDex.startBrabeDex(new State(0, new Layer[] { new SortedLayer(4), new Layer(1) }));
		BrabeDex.addVisualObject(new Thing("a", 5), 0);
		BrabeDex.addVisualObject(new Thing("b", 3), 0);
		BrabeDex.addVisualObject(new Thing("c", 7), 0);
		BrabeDex.addVisualObject(new Thing("d", 3), 0);
		BrabeDex.addVisualObject(new Thing("e", 0), 1);
		BrabeDex.addVisualObject(new Thing("f", 0), 1);
		BrabeDex.getInstance().updateFrame(10);
		String drawn = log.toString().replaceAll("\\w+f ", "");
		// With frame tokens stripped, the draw order is layer 0 by ascending y (b and d tie at 3
		// in either order, then a at 5 and c at 7) and then layer 1, whose capacity of one kept e
		// and dropped f.
		assertTrue(drawn, drawn.matches("(br dr|dr br) ar cr er "));
	}

	@Test
	public void raListReusesFreedIdsAndReplaysCachedOperationsInOrder() {
		RAList list = new RAList(3);
		int a = list.insert("a");
		int b = list.insert("b");
		list.insert("c");
		assertEquals(-1, list.insert("d"));
		list.delete(b);
		list.delete(b);
		assertEquals(2, list.size());
		assertEquals(b, list.insert("e"));
		assertEquals("a second delete frees nothing", -1, list.insert("f"));

		list.cacheOperation();
		// While caching, the delete is deferred, so get still returns a, yet the id counts as free
		// at once: insert returns a, size stays 3, and the flush replays both in order.
		list.delete(a);
		assertEquals("a", list.get(a));
		assertEquals(a, list.insert("g"));
		assertEquals(3, list.size());
		list.flushOperation();
		assertEquals("g", list.get(a));
		assertEquals(3, list.size());

		list.delete(b);
		list.cacheOperation();
		assertEquals(b, list.insert("h"));
		// Replayed in order, the clear comes after the insert of h, so nothing survives and ids
		// restart at 0.
		list.clear();
		list.flushOperation();
		assertEquals(0, list.size());
		assertEquals(0, list.insert("i"));
		assertNull(list.get(-1));

		// while caching, a full list queues no insert and a second delete frees the id once
		list.insert("j");
		list.insert("k");
		list.cacheOperation();
		assertEquals(-1, list.insert("l"));
		list.delete(1);
		list.delete(1);
		list.flushOperation();
		assertEquals(2, list.size());
		assertEquals(1, list.insert("m"));
		assertEquals(-1, list.insert("n"));
	}

	@Test
	public void iaQueueKeepsOrderAcrossBlocks() {
		IAQueue queue = new IAQueue(2);
		for (int i = 1; i <= 5; i++) {
			queue.push(Integer.valueOf(i));
		}
		assertEquals(5, queue.size());
		assertEquals(Integer.valueOf(1), queue.peek());
		for (int i = 1; i <= 3; i++) {
			assertEquals(Integer.valueOf(i), queue.pop());
		}
		queue.push(Integer.valueOf(6));
		for (int i = 4; i <= 6; i++) {
			assertEquals(Integer.valueOf(i), queue.pop());
		}
		assertNull(queue.pop());
		assertEquals(0, queue.size());
		queue.push("x");
		queue.clear();
		assertNull(queue.peek());
		queue.push("y");
		assertEquals("y", queue.pop());
	}

	@Test
	public void aStackHoldsItsCapacity() {
		AStack stack = new AStack(2);
		assertTrue(stack.push("a"));
		assertTrue(stack.push("b"));
		assertFalse(stack.push("c"));
		assertEquals("b", stack.peek());
		assertTrue(stack.pop());
		assertEquals("a", stack.peek());
		assertTrue(stack.pop());
		assertFalse(stack.pop());
		assertNull(stack.peek());
	}
}
