package app.home;

public final class OperatorDispatch implements F2.e_2 {

    public final int branch;

    public OperatorDispatch(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // Each branch is one fold step: left is the accumulator and right the context element.
        switch (branch) {
            case 0: {
                ((Integer) left).getClass();
                String text = (String) right;
                return s2.o_2.a;
            }
            case 1: {
                Boolean flag = (Boolean) left;
                // Branch 1 returns the flag unchanged, whatever the element is.
                flag.booleanValue();
                w2.g member = (w2.g) right;
                return flag;
            }
            case 2: {
                return ((w2.i_2) left).plus((w2.g) right);
            }
            case 3: {
                return ((w2.i_2) left).plus((w2.g) right);
            }
            case 4: {
                int count = (Integer) left;
                w2.g member = (w2.g) right;
                // Every element adds one, whatever its type.
                return count + 1;
            }
            case 5: {
                Object acc = left;
                w2.g element = (w2.g) right;
                if (element instanceof T2.v_2) {
                    Integer count = acc instanceof Integer ? (Integer) acc : null;
                    // A non-Integer accumulator counts as 1. An accumulator of 0 is replaced by
                    // the matching element itself, and 2 becomes 3.
                    int value = count != null ? count.intValue() : 1;
                    acc = value == 0 ? element : Integer.valueOf(value + 1);
                }
                return acc;
            }
            case 6: {
                T2.v_2 copy = (T2.v_2) left;
                w2.g ctx1 = (w2.g) right;
                // The first T2.v_2 found is kept, and later ones are ignored.
                return copy == null ? (ctx1 instanceof T2.v_2 ? (T2.v_2) ctx1 : null)
                        : copy;
            }
            default: {
                // Records each thread-context element and the value it replaced.
                T2.y_2 copy = (T2.y_2) left;
                w2.g ctx1 = (w2.g) right;
                if (ctx1 instanceof T2.v_2) {
                    T2.v_2 dest = (T2.v_2) ctx1;
                    Object snapshot = dest.c(copy.a);
                    // copy.d is the next free slot. Arrays b and c stay aligned by this index, so
                    // they must have room for every T2.v_2 in the context.
                    int i = copy.d;
                    copy.b[i] = snapshot;
                    copy.d = i + 1;
                    copy.c[i] = dest;
                }
                return copy;
            }
        }
    }
}
