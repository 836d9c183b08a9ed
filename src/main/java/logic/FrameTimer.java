/*
 * Counts how many whole intervals of wall-clock time have passed, leaving out time spent paused.
 * start begins counting from zero. Each frame call returns only the intervals completed since the
 * previous call, carrying the remainder in _time. _activecount holds the total already handed out.
 */
package logic;

public class FrameTimer {

    private long _last;
    private long _time;
    private long _interval;
    private boolean _run;
    private boolean _paused;
    private long _activecount;

    //********************************************************
    public FrameTimer(long interval) {
        _interval = interval;
        _paused = false;
        _run = false;
    }

    public void start() {
        if (!_run) {
            _time = 0;
            _last = System.currentTimeMillis();
            _activecount = 0;
            _run = true;
        }
    }

    public void pause() {
        if (_run && !_paused) {
            _paused = true;
            long curr = System.currentTimeMillis();
            // Time up to the pause is banked so that frame no longer adds wall time while paused.
            _time += (curr - _last);
            _last = curr;
        }
    }

    public void resume() {
        if (_run && _paused) {
            _paused = false;
            // Resetting _last on resume keeps the paused gap out of _time.
            _last = System.currentTimeMillis();
        }
    }

    public void stop() {
        if (_run) {
            _run = false;
            _paused = false;
        }
    }

    public int frame() {
        if (_run) {
            if (!_paused) {
                long now = System.currentTimeMillis();
                _time += (now - _last);
                _last = now;
            }

            // With an interval of 100, _time 350 and _activecount 2, the result is (350 - 200) /
            // 100 = 1 and _activecount becomes 3; the leftover 50 ms counts toward the next tick.
            int result = (int) ((_time - _activecount * _interval) / _interval);
            _activecount += result;
            return result;
        }

        return 0;
    }

    public long getTime() {
        return _time;
    }

    public void changeInterval(long interval) {
        // Stopping first means the next start resets _time and _activecount, since start does
        // nothing while running; counts from the old interval are therefore not measured against
        // the new one.
        stop();
        _interval = interval;
    }
}
