import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Helpers for the tests: answer the modal dialogs that a job opens, find and press the
 * components in them, and reach the program's private members.
 */
public class SwingTestSupport {

	/** Hands each of the next dialogs that show, in turn, to its step on the event thread. */
	@SafeVarargs
	public static void answer(Consumer<JDialog>... steps) {
		ArrayList<Window> seen = new ArrayList<Window>(Arrays.asList(Window.getWindows()));
		Thread t = new Thread(() -> {
			for (Consumer<JDialog> step : steps) {
				JDialog dialog = null;
				long end = System.currentTimeMillis() + 15000;
				while (dialog == null && System.currentTimeMillis() < end) {
					pause(50);
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && !seen.contains(w)) dialog = (JDialog) w;
					}
				}
				if (dialog == null) return;
				seen.add(dialog);
				pause(100);
				JDialog shown = dialog;
				SwingUtilities.invokeLater(() -> step.accept(shown));
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Presses the button in c whose text or tooltip is the one given. */
	public static void click(Container c, String text) {
		for (AbstractButton b : findAll(c, AbstractButton.class)) {
			if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
				b.doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	public static <T> T find(Container c, Class<T> type) {
		return findAll(c, type).get(0);
	}

	public static <T> ArrayList<T> findAll(Container c, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(findAll((Container) child, type));
		}
		return found;
	}

	public static Object call(Object target, String name, Object... args) throws Exception {
		for (Method m : target.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	public static Object field(Object target, String name) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * A scheduler holding two professors, three courses, two rooms and four sections: CS 101-01
	 * (Jones; MW 10:00 in ENG 101 and R 9:00 in ENG 102; main course of link 1), CS 101-02 (Smith;
	 * MW 9:00 and F 10:00, both in ENG 101), CS 101L-01 (Smith; TR 13:00 in her office; tentative)
	 * and CS 201-01 (Jones; no meetings; subtitle "Graphs"; linked to CS 101-01), and an office
	 * hour of Smith's.
	 */
	public static AcademicScheduler sampleScheduler() {
		AcademicScheduler as = new AcademicScheduler(null);
		as.ScheduleDescription = "Fall";
		as.addProfessor(new Professor("Smith", "Ann", "", "", "1", "ASM", "ENG", "210", "555-1"));
		as.addProfessor(new Professor("Jones", "Bob", "", "", "2", "BJO", "ENG", "220", "555-2"));
		as.addCourse(new Course("CS", "101", "Intro", 3, 3, false, false, true, true, false));
		as.addCourse(new Course("CS", "201", "Data", 3, 3, false, false, true, true, true));
		as.addCourse(new Course("CS", "101L", "Intro Lab", 1, 1, true, true, false, true, false));
		as.rooms.add(new Room("ENG", "101", 30, false));
		as.rooms.add(new Room("ENG", "102", 24, true));
		as.times.add(new TimeSlot("MWF", 9, 0, 9, 50));
		as.times.add(new TimeSlot("TR", 9, 0, 10, 15));
		Professor smith = as.faculty.get(1);
		as.createScheduledCourse(0, 0);
		as.createScheduledCourse(1, 0);
		as.createScheduledCourse(1, 1);
		as.createScheduledCourse(0, 2);
		ScheduleObject cs101a = as.schedule.get(0), cs101b = as.schedule.get(1), lab = as.schedule.get(2), cs201 = as.schedule.get(3);
		cs101a.addRoomTime(as.rooms.get(0), new TimeSlot("MW", 10, 0, 10, 50));
		cs101a.addRoomTime(as.rooms.get(1), new TimeSlot("R", 9, 0, 9, 50));
		cs101b.addRoomTime(as.rooms.get(0), new TimeSlot("MW", 9, 0, 9, 50));
		cs101b.addRoomTime(as.rooms.get(0), new TimeSlot("F", 10, 0, 10, 50));
		lab.addRoomTime(as.Office, new TimeSlot("TR", 13, 0, 14, 15));
		lab.tentative = true;
		cs201.subtitle = "Graphs";
		cs101a.setLinkNumber(1);
		cs101a.setMainCourse(true);
		cs201.setLinkNumber(1);
		as.officehours.add(new OfficeHourObject(smith, new TimeSlot("MW", 11, 0, 12, 0)));
		return as;
	}
}
