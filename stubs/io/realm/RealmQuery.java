// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions over a list of objects. Conditions are joined by AND unless or() stands between
 * them; AND binds tighter than OR, and beginGroup()/endGroup() act as parentheses. A field
 * may be a dotted path through links and lists; through a list, a condition holds when it
 * holds for any element.
 */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<E> source;
    /** Open groups, innermost first; a group is a list of OR-ed terms of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case c) {
        return add(field, v -> same(v, value, c));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> Objects.equals(v, value));
    }

    /** Substring match; an empty value matches every non-null string. */
    public RealmQuery<E> contains(String field, String value, Case c) {
        return add(field, v -> v instanceof String && fold((String) v, c).contains(fold(value, c)));
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, v -> v == null);
    }

    public RealmQuery<E> in(String field, String[] values, Case c) {
        return add(field, v -> Arrays.stream(values).anyMatch(value -> same(v, value, c)));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> Arrays.asList(values).contains(v));
    }

    /** Dates from from to to, both included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new ArrayList<List<Predicate<Object>>>());
        return or();
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        last().add(o -> matches(group, o));
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        RealmResults<E> result = new RealmResults<>(clazz, new ArrayList<E>());
        for (E object : source) {
            if (matches(groups.peek(), object)) {
                result.add(object);
            }
        }
        return result;
    }

    /** Returns the first match, or null when there is none. */
    public E findFirst() {
        RealmResults<E> result = findAll();
        return result.isEmpty() ? null : result.get(0);
    }

    /** Returns the matches sorted ascending by the field (stable, nulls first). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String field) {
        check(clazz, field);
        RealmResults<E> result = findAll();
        Comparator<Comparable> order = Comparator.nullsFirst(Comparator.<Comparable>naturalOrder());
        result.sort((a, b) -> order.compare((Comparable) value(a, field), (Comparable) value(b, field)));
        return result;
    }

    private List<Predicate<Object>> last() {
        List<List<Predicate<Object>>> group = groups.peek();
        return group.get(group.size() - 1);
    }

    private RealmQuery<E> add(String field, Predicate<Object> condition) {
        check(clazz, field);
        last().add(o -> values(o, field).stream().anyMatch(condition));
        return this;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        return group.stream().anyMatch(term -> term.stream().allMatch(c -> c.test(object)));
    }

    private static boolean same(Object v, String value, Case c) {
        if (v == null || value == null) {
            return v == value;
        }
        return v instanceof String && fold((String) v, c).equals(fold(value, c));
    }

    private static String fold(String s, Case c) {
        return c == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** Throws IllegalArgumentException when the dotted path does not name fields of the class. */
    static void check(Class<?> type, String path) {
        for (String name : path.split("\\.")) {
            if (type == null) {
                return;
            }
            Field field = field(type, name);
            type = field.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                Type element = generic instanceof ParameterizedType
                        ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
                type = element instanceof Class ? (Class<?>) element : null;
            }
        }
    }

    /** Reads the value at the path; through a list, the first value found (null when none). */
    static Object value(Object object, String path) {
        List<Object> values = values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Reads every value the path reaches: one per list element, and null past a null link. */
    private static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                Object v = o == null ? null : read(field(o.getClass(), name), o);
                if (v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    /** Finds a declared field by name in the class or its superclasses. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + type.getName());
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
