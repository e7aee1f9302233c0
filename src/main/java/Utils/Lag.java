package Utils;

public class Lag implements Runnable {
	private static final long[] tickTimes = new long[100];
	private static int ticks = 0;

	//Ticks per second over the last 100 ticks, by the wall clock
	public static double getTPS() {
		// Reports 20 until all 100 slots hold a tick time.
		if (ticks < tickTimes.length) {
			return 20.0;
		}
		long newest = tickTimes[(ticks - 1) % tickTimes.length];
		long oldest = tickTimes[ticks % tickTimes.length];
		// 99 intervals over 4950 ms give 20.0.
		return (tickTimes.length - 1) * 1000.0 / (newest - oldest);
	}

	@Override
	public void run() {
		tickTimes[ticks % tickTimes.length] = System.currentTimeMillis();
		ticks++;
	}
}
