/*
 * Drives the editor dialogs and viewer windows built on the sample data. The tests cover the time
 * slot and room editors with their duplicate and missing-day checks, and the professor viewer's
 * office hours, grid hit-testing, insert mode and image export. They also cover a course dropped
 * onto a professor card, merging meetings in the course properties dialog, and linking a lecture
 * to a lab. Modal dialogs are answered by actions given in the order they open, and private
 * components are reached by field name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

public class EditorsAndViewersTest extends SwingTestSupport {

	/** Sets the days, given as letters, and the times in the dialog's form, then presses OK. */
	private static void fill(JDialog d, String days, int bh, int bm, int eh, int em) {
		// Day letters are matched the way TimeSlotInputPanel fills its boxes, with R for Thursday.
		TimeSlotInputPanel in = find(d, TimeSlotInputPanel.class);
		in.monday.setSelected(days.contains("M"));
		in.tuesday.setSelected(days.contains("T"));
		in.wednesday.setSelected(days.contains("W"));
		in.thursday.setSelected(days.contains("R"));
		in.friday.setSelected(days.contains("F"));
		in.BeginTimeHourInput.setValue(bh);
		in.BeginTimeMinuteInput.setValue(bm);
		in.EndTimeHourInput.setValue(eh);
		in.EndTimeMinuteInput.setValue(em);
		click(d, "OK");
	}

	@Test
	void standardTimeslotsAreAddedEditedAndDeletedAndNeedADay() throws Exception {
		AcademicScheduler as = sampleScheduler();
		TimeSlotEditorPanel editor = new TimeSlotEditorPanel(as);
		String[] errors = new String[1];
		// The first dialog is confirmed with no day set, the second is the error that this raises,
		// and the third enters MW 11:00 to 11:50, so the sample's two slots become three.
		answer(d -> click(d, "OK"), d -> {
			errors[0] = d.getTitle();
			click(d, "OK");
		}, d -> fill(d, "MW", 11, 0, 11, 50));
		click(editor, "Input a New Timeslot");
		assertEquals("Days Error", errors[0]);
		assertEquals(3, editor.timeslots.size());
		int row = -1;
		// The row is found by its display text rather than by an assumed list order.
		for (int i = 0; i < 3; i++) if (editor.timeslots.get(i).toDisplayString().equals("MW:  11:00 - 11:50")) row = i;
		assertTrue(row >= 0);
		JList list = (JList) field(editor, "TimeSlotDisplay");
		list.setSelectedIndex(row);
		boolean[] prefilled = new boolean[1];
		answer(d -> {
			TimeSlotInputPanel in = find(d, TimeSlotInputPanel.class);
			prefilled[0] = in.monday.isSelected() && in.wednesday.isSelected() && !in.friday.isSelected();
			// The edit dialog must open filled with the selected slot's days before the end time
			// moves to 12:15.
			fill(d, "MW", 11, 0, 12, 15);
		});
		click(editor, "Edit Timeslot");
		assertTrue(prefilled[0]);
		TimeSlot edited = null;
		for (TimeSlot t : editor.timeslots) if (t.days.equals("MW") && t.beginTimeHr == 11) edited = t;
		assertEquals("MW:  11:00 - 12:15", edited.toDisplayString());
		list.setSelectedIndex(editor.timeslots.indexOf(edited));
		answer(d -> click(d, "OK"));
		// Deleting asks for a confirmation, which is answered with OK.
		click(editor, "Delete Timsslot");
		assertEquals(2, editor.timeslots.size());
	}

	/** Adds one entry twice with the editor's button; gives the title of the message that the second try shows. */
	private static String addTwice(java.awt.Container editor, String button, java.util.function.Consumer<JDialog> entry) {
		String[] error = new String[1];
		// In order, the handlers fill the entry for each of the two clicks, press OK on the
		// duplicate error, and press Cancel on the dialog shown after the error, which ends the
		// second add.
		answer(entry, entry, d -> {
			error[0] = d.getTitle();
			click(d, "OK");
		}, d -> click(d, "Cancel"));
		click(editor, button);
		click(editor, button);
		return error[0];
	}

	@Test
	void timeslotAndRoomEditorsCheckDuplicatesAgainstTheirOwnList() throws Exception {
		AcademicScheduler as = sampleScheduler();
		TimeSlotEditorPanel times = new TimeSlotEditorPanel(as);
		assertEquals("Time Error", addTwice(times, "Input a New Timeslot", d -> fill(d, "TR", 15, 0, 16, 15)));
		// The duplicate is refused, so the list grows only from two entries to three.
		assertEquals(3, times.timeslots.size());
		JList list = (JList) field(times, "TimeSlotDisplay");
		// getNextMatch gives the first entry whose text starts with MWF.
		list.setSelectedIndex(list.getNextMatch("MWF", 0, javax.swing.text.Position.Bias.Forward));
		answer(d -> click(d, "OK"), d -> fill(d, "MWF", 9, 0, 9, 50));
		click(times, "Delete Timsslot");
		// The same MWF slot is added back after its deletion, and the count returning to three
		// shows that the check looks only at the current list.
		click(times, "Input a New Timeslot");
		assertEquals(3, times.timeslots.size());
		RoomEditorPanel rooms = new RoomEditorPanel(as);
		assertEquals("Room Error", addTwice(rooms, "Input a New Room", d -> {
			RoomInputPanel in = find(d, RoomInputPanel.class);
			in.BuildingCode.setText("ENG");
			in.RoomNumber.setText("200");
			click(d, "OK");
		}));
		// The sample's two rooms plus one ENG 200 make three, and the second ENG 200 is refused.
		assertEquals(3, rooms.rooms.size());
	}

	@Test
	void professorViewerRefreshesWithNoProfessorSelected() throws Exception {
		AcademicScheduler as = sampleScheduler();
		call(as, "SetupStart");
		as.onNewProfViewer();
		ProfessorWindow viewer = null;
		for (javax.swing.JInternalFrame f : as.desk.getAllFrames()) if (f instanceof ProfessorWindow) viewer = (ProfessorWindow) f;
		JList names = (JList) field(viewer, "ProfDisplayList");
		// With no professor selected, the viewer must still refresh after the office hours are
		// cleared, and it then selects the first professor.
		names.clearSelection();
		answer(d -> click(d, "Yes"));
		call(as, "onClearOfficeHours");
		assertEquals(0, names.getSelectedIndex());
		assertTrue(as.getTitle().endsWith("*"), as.getTitle());
		as.dispose();
	}

	@Test
	void professorViewerAddsAndEditsOfficeHours() throws Exception {
		AcademicScheduler as = sampleScheduler();
		ProfessorWindow viewer = new ProfessorWindow(as);
		viewer.update();
		Professor jones = as.faculty.get(0);
		answer(d -> fill(d, "F", 14, 0, 15, 0));
		click(viewer, "Input a New Office Hour");
		// The sample has one office hour, so the new one for the first professor sits at index 1.
		OfficeHourObject added = as.officehours.get(1);
		assertSame(jones, added.prof);
		assertEquals("F:  14:00 - 15:00", added.time.toDisplayString());
		((JList) field(viewer, "OfficeHourDisplayList")).setSelectedIndex(0);
		boolean[] prefilled = new boolean[1];
		answer(d -> {
			TimeSlotInputPanel in = find(d, TimeSlotInputPanel.class);
			// The edit dialog must open showing Friday and a begin hour of 14 from the selected
			// hour.
			prefilled[0] = in.friday.isSelected() && (Integer) in.BeginTimeHourInput.getValue() == 14;
			fill(d, "TF", 14, 0, 15, 30);
		});
		click(viewer, "Edit Office Hour");
		assertTrue(prefilled[0]);
		assertEquals("TF:  14:00 - 15:30", added.time.toDisplayString());
		// Editing changes the hour in place, so the list keeps two entries.
		assertEquals(2, as.officehours.size());
	}

	@Test
	void professorGridDoubleClickOpensThePropertiesOfTheClassUnderThePointer() throws Exception {
		AcademicScheduler as = sampleScheduler();
		ProfessorWindow viewer = new ProfessorWindow(as);
		viewer.update();
		ProfessorSchedulePanel grid = (ProfessorSchedulePanel) field(viewer, "ProfTimeDisplay");
		grid.setSize(600, 400);
		// Jones meets R 9:00 - 9:50: the R column spans x 400 to 500; the grid runs from 9:00
		// to 10:15 over y 20 to 400.
		grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_MOVED, 0, 0, 450, 140, 0, false));
		// The grid is painted once between the move and the click, as it would be on screen.
		grid.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
		ScheduleObject[] shown = new ScheduleObject[1];
		answer(d -> {
			// The handler keeps the section that the properties dialog opened for, then cancels.
			shown[0] = find(d, CoursePropertiesPanel.class).so;
			click(d, "Cancel");
		});
		// As a worked hit, x = 450 lies in the R column (400 to 500). y = 140 is 120 of the 380
		// pixels below 20, so 120/380 of 75 minutes is about 24 minutes, giving 9:24, inside the
		// 9:00 to 9:50 class.
		grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, 450, 140, 2, false, MouseEvent.BUTTON1));
		assertEquals("CS 101-01", shown[0].toShortStringCourseSection());
	}

	@Test
	void professorViewerSetsTheInsertModeFromItsMenu() throws Exception {
		ProfessorWindow viewer = new ProfessorWindow(sampleScheduler());
		JMenu modes = viewer.getJMenuBar().getMenu(0);
		// Choosing the item sets its drop mode code and copies the item's text into the menu
		// title.
		click(modes.getPopupMenu(), "Free Positioning TR (3 contact hours)");
		assertEquals("FPTR3", viewer.getDropMode());
		assertEquals("Insert Mode:  Free Positioning TR (3 contact hours)", modes.getText());
	}

	/** The image that the panel exports must hold the pixels that painting the panel gives. */
	private static void assertExportsWhatItPaints(JPanel panel, Supplier<BufferedImage> export) {
		// Both images are 600 by 400 RGB, and all their pixels are compared as one array.
		panel.setSize(600, 400);
		BufferedImage shown = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		panel.paint(shown.createGraphics());
		BufferedImage exported = export.get();
		assertTrue(Arrays.equals(shown.getRGB(0, 0, 600, 400, null, 0, 600), exported.getRGB(0, 0, 600, 400, null, 0, 600)), panel.getClass().getName());
	}

	@Test
	void scheduleViewersExportTheScheduleThatTheyShow() throws Exception {
		AcademicScheduler as = sampleScheduler();
		RoomSchedulePanel room = (RoomSchedulePanel) field(new RoomWindow(as), "RoomTimeDisplay");
		assertExportsWhatItPaints(room, room::getBufferedImage);
		CourseViewSchedulePanel course = (CourseViewSchedulePanel) field(new CourseViewWindow(as), "CourseTimeDisplay");
		assertExportsWhatItPaints(course, course::getBufferedImage);
		ProfessorWindow viewer = new ProfessorWindow(as);
		viewer.update();
		ProfessorSchedulePanel professor = (ProfessorSchedulePanel) field(viewer, "ProfTimeDisplay");
		assertExportsWhatItPaints(professor, professor::getBufferedImage);
	}

	/** A drop of a text that keeps to the rules of a real drop: no reject once it is accepted, and nothing after it completes. */
	private static class TextDrop extends DropTargetDropEvent {
		/**
		 * accepted and done record the calls made so far. completed stays null until the first
		 * dropComplete, and later calls leave it unchanged.
		 */
		private final String text;
		private boolean accepted, done;
		Boolean completed;

		TextDrop(Component target, String text) {
			// The event uses the target's own drop context, drops at (5, 5) and offers only a
			// copy.
			super(target.getDropTarget().getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
			this.text = text;
		}

		public Transferable getTransferable() {
			return new StringSelection(text);
		}

		public void acceptDrop(int action) {
			accepted = true;
		}

		public void rejectDrop() {
			// A drop may not be rejected once accepted unless it has already completed, so a
			// target that breaks this order makes the test fail.
			if (accepted && !done) throw new InvalidDnDOperationException("rejected after it was accepted");
			dropComplete(false);
		}

		public void dropComplete(boolean success) {
			if (!done) completed = success;
			done = true;
		}
	}

	@Test
	void aCourseDroppedOnAProfessorCardIsAssignedAndTheDropCompletes() throws Exception {
		AcademicScheduler as = sampleScheduler();
		FacultyList assignments = (FacultyList) field(as, "facultyList");
		assignments.updateCourseAndProfessorList();
		ProfessorDisplayPanel jones = findAll(assignments, ProfessorDisplayPanel.class).get(0);
		// The number after "Course: " is the index in as.courses of the course that gets assigned.
		TextDrop drop = new TextDrop(jones, "Course: 1");
		jones.drop(drop);
		// TRUE means dropComplete ran and reported success.
		assertEquals(Boolean.TRUE, drop.completed);
		// The new section is appended after the sample's four.
		assertEquals(5, as.schedule.size());
		ScheduleObject added = as.schedule.get(4);
		assertSame(as.faculty.get(0), added.prof);
		assertSame(as.courses.get(1), added.course);
	}

	@Test
	void coursePropertiesMergesAMeetingAtTheSameTimeInTheSameRoom() throws Exception {
		AcademicScheduler as = sampleScheduler();
		JDialog[] properties = new JDialog[1];
		answer(d -> {
			properties[0] = d;
			// This handler keeps the properties dialog so that a later step can press its OK.
			click(d, "Input a New Timeslot");
		}, d -> {
			RoomAndTimeSlotInputPanel in = find(d, RoomAndTimeSlotInputPanel.class);
			in.friday.setSelected(true);
			in.BeginTimeHourInput.setValue(9);
			// Friday 9:00 to 9:50 has the same times as the section's MW meeting, so the two merge
			// into one MWF slot.
			in.EndTimeHourInput.setValue(9);
			in.EndTimeMinuteInput.setValue(50);
			click(d, "OK");
			// The outer dialog's OK is queued on the event thread, to be pressed after this inner
			// dialog has closed.
			javax.swing.SwingUtilities.invokeLater(() -> click(properties[0], "OK"));
		});
		as.EditCourseProperties(as.schedule.get(1));
		ScheduleObject cs101b = as.schedule.get(1);
		// As a worked count, MWF 9:00 to 9:50 is 3 × 50 = 150 minutes, and the F 10:00 to 10:50
		// meeting adds 50, for 200 in all. Status 4 means this is more than the course's contact
		// hours.
		assertEquals(2, cs101b.times.size());
		assertEquals("MWF:  9:00 - 9:50", cs101b.times.get(0).toDisplayString());
		assertEquals(4, cs101b.determineClassStatus());
	}

	@Test
	void linkerLinksAMainCourseWithASubsequentOne() throws Exception {
		AcademicScheduler as = sampleScheduler();
		CourseLinkerWindow linker = new CourseLinkerWindow(as);
		ScheduleObject main = as.schedule.get(1), lab = as.schedule.get(2);
		((JList) field(linker, "CourseDisplayLecture")).setSelectedIndex(linker.unlinkedCourseList.indexOf(main));
		((JList) field(linker, "CourseDisplayLab")).setSelectedIndex(linker.unlinkedCourseList.indexOf(lab));
		// Both sections get the same link number, and only the lecture is marked as the main
		// course.
		linker.onLinkCourses();
		assertEquals(2, main.getLinkNumber());
		assertTrue(main.isMainCourse());
		assertEquals(2, lab.getLinkNumber());
		assertTrue(!lab.isMainCourse());
	}
}
