/*
 * Builds a TaskMessage through LiteMessageBuilder: mutators change the held instance through
 * TaskMessage's static setters and return this for chaining, while getters read the instance
 * directly. Each mutator first checks isBuilt; when it is set, copyOnWrite runs and the flag is
 * cleared, so at most one copy happens between one build and the next change.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class TaskBuilder extends LiteMessageBuilder
    implements LiteMessageOrBuilder {

  /**
   * Both constructors start from TaskMessage's default instance; the BuilderMarker argument of the
   * other one is ignored.
   */
  private TaskBuilder() {
    super(TaskMessage.getDefaultInstance());
  }

  public final TaskBuilder addTask(Task task) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.addTask((TaskMessage) this.instance, task);
    return this;
  }

  public final TaskBuilder clearTasks() {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.clearTasks((TaskMessage) this.instance);
    return this;
  }

  public final TaskBuilder setPriority(int description) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.setPriority((TaskMessage) this.instance, description);
    return this;
  }

  public final TaskBuilder setName(String events) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.setName((TaskMessage) this.instance, events);
    return this;
  }

  public final TaskBuilder setTaskAt(int filterIp, TaskItemBuilder taskGet) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    // Replaces the task at filterIp with the result of taskGet.build().
    TaskMessage.setTask((TaskMessage) this.instance, filterIp, (Task) taskGet.build());
    return this;
  }

  public final TaskBuilder insertTaskAt(int filterIp, Task task) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    // Calls setTask, so the task at filterIp is replaced, as in setTaskAt, here with a Task that
    // is already built.
    TaskMessage.setTask((TaskMessage) this.instance, filterIp, task);
    return this;
  }

  public final TaskBuilder setStartTime(long data) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.setStartTime((TaskMessage) this.instance, data);
    return this;
  }

  public final TaskBuilder setEndTime(long data) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.setEndTime((TaskMessage) this.instance, data);
    return this;
  }

  public final Task getTaskAt(int filterIp) {
    // Getters skip the isBuilt check because they do not change the instance.
    return ((TaskMessage) this.instance).getTask(filterIp);
  }

  public final String getName() {
    return ((TaskMessage) this.instance).getName();
  }

  public final List<Task> getTasks() {
    // Wrapped so callers cannot change the task list through the returned view.
    return Collections.unmodifiableList(((TaskMessage) this.instance).getTasksList());
  }

  public final boolean hasTasks() {
    return ((TaskMessage) this.instance).hasTasks();
  }

  public final int getPriority() {
    return ((TaskMessage) this.instance).getPriority();
  }

  public final long getStartTime() {
    return ((TaskMessage) this.instance).getStartTime();
  }

  public final long getEndTime() {
    return ((TaskMessage) this.instance).getEndTime();
  }

  public final TaskBuilder addAllTasks(Iterable<? extends Task> tasks) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    TaskMessage.addAllTasks((TaskMessage) this.instance, tasks);
    return this;
  }

  public final TaskBuilder addTaskBuilder(TaskItemBuilder taskBuilder) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    // Same as addTask once taskBuilder has been built into a Task.
    TaskMessage.addTask((TaskMessage) this.instance, (Task) taskBuilder.build());
    return this;
  }

  public TaskBuilder(BuilderMarker marker) {
    super(TaskMessage.getDefaultInstance());
  }
}
