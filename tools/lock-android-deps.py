#!/usr/bin/env python3
"""Flattens the Android dependency trees into 'lock lists' for libs/pom.xml and testlibs/pom.xml.

Why: androidx KMP POMs (e.g. ui-android) name AAR-only artifacts without <type>aar</type>, so Maven
tries to download a .jar that does not exist; the same G:A is also referenced as aar and as jar
(two conflict keys); androidx POMs use exact ranges like [1.7.6] that this Central mirror's
maven-metadata cannot satisfy; and Maven's nearest-wins picks older versions than Gradle would.
So: run `mvn dependency:tree -Dverbose` on tools/resolve-{main,test}/pom.xml, take the HIGHEST
version of every G:A seen (like Gradle), pin it (both types) in tools/resolve-parent/pom.xml's dependencyManagement
block between the LOCK-PINS markers, repeat until stable, then write every artifact explicitly, with
its real type (from its POM's <packaging>) and a *:* exclusion, between the LOCK markers of
libs/pom.xml (main tree) and testlibs/pom.xml (test tree minus main tree).
Run from the project root: python3 tools/lock-android-deps.py   (needs network; rarely)."""
import re, subprocess, os, sys
from itertools import zip_longest
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([\w.\-]+):(compile|runtime|test|provided|system)')

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
def newer(a, b):
    for x, y in zip_longest(vkey(a), vkey(b), fillvalue=(0, 0)):
        if x != y: return x > y
    return False

def tree(mod):
    out = subprocess.run(['mvn', '-B', '-f', f'{ROOT}/tools/{mod}/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose'],
                         capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' not in out:
        sys.exit(out[-4000:])
    seen = {}
    for line in out.splitlines():
        if not line.startswith('[INFO] '): continue
        mm = COORD.search(line)
        if mm and '(' not in line[:mm.start()]:   # a winning node: record the version Maven chose
            CHOSEN[f'{mm.group(1)}:{mm.group(2)}'] = mm.group(4)
        for m in COORD.finditer(line):
            g, a, t, v, s = m.groups()
            vs = seen.setdefault(f'{g}:{a}', set()); vs.add(v)
        for m in re.finditer(r'(?:managed from|conflict with) \[?([\w.\-]+)\]?', line):
            mm = COORD.search(line)
            if mm: seen[f'{mm.group(1)}:{mm.group(2)}'].add(m.group(1))
    return seen

CHOSEN = {}
def best(vs):
    b = None
    for v in vs:
        if b is None or newer(v, b): b = v
    return b

def packaging(ga, v):
    g, a = ga.split(':')
    pom = f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    if not os.path.exists(pom):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={ga}:{v}:pom', '-Dtransitive=false'])
    m = re.search(r'<packaging>(\w+)</packaging>', open(pom).read())
    p = m.group(1) if m else 'jar'
    return 'aar' if p == 'aar' else ('pom' if p == 'pom' else 'jar')

def replace_block(path, marker, text):
    s = open(path).read()
    s2 = re.sub(rf'(<!-- {marker} BEGIN[^\n]*\n).*?(\s*<!-- {marker} END)', lambda m: m.group(1) + text.rstrip('\n') + m.group(2), s, flags=re.S)
    assert s2 != s or text in s, f'markers {marker} not found in {path}'
    open(path, 'w').write(s2)

SEED = set(re.findall(r'<groupId>([\w.\-]+)</groupId>\s*<artifactId>([\w.\-]+)</artifactId>', open(f'{ROOT}/tools/resolve-parent/pom.xml').read().split('SEED pins')[1].split('SEED END')[0]))
SEED = {g+':'+a for g,a in SEED}
pins = {}
for it in range(6):
    main, test = tree('resolve-main'), tree('resolve-test')
    allv = {}
    for d in (main, test):
        for ga, vs in d.items(): allv.setdefault(ga, set()).update(vs)
    new = {ga: (CHOSEN[ga] if ga in SEED else best(vs)) for ga, vs in allv.items()}
    print(f'iteration {it}: {len(new)} artifacts', file=sys.stderr)
    if new == pins: break
    pins = new
    xml = ''.join(f'      <dependency><groupId>{ga.split(":")[0]}</groupId><artifactId>{ga.split(":")[1]}</artifactId><version>{v}</version>{"<type>"+t+"</type>" if t!="jar" else ""}</dependency>\n'
                  for ga, v in sorted(pins.items()) if ga not in SEED for t in ('jar', 'aar'))
    replace_block(f'{ROOT}/tools/resolve-parent/pom.xml', 'LOCK-PINS', xml)

def deplist(gas):
    out = ''
    for ga in sorted(gas):
        g, a = ga.split(':'); v = pins[ga]; t = packaging(ga, v)
        if t == 'pom': continue   # BOMs/parents seen in the tree
        out += (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                + (f'<type>{t}</type>' if t != 'jar' else '')
                + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
    return out
skip = {'com.selsatec.iptv:resolve-main', 'com.selsatec.iptv:resolve-test', 'com.selsatec.iptv:iptv-parent', 'com.selsatec.iptv:resolve-parent'}
main_gas = set(main) - skip
test_gas = set(test) - skip - main_gas
replace_block(f'{ROOT}/libs/pom.xml', 'LOCK', deplist(main_gas))
replace_block(f'{ROOT}/testlibs/pom.xml', 'LOCK', deplist(test_gas))
print(f'main: {len(main_gas)}  test-only: {len(test_gas)}', file=sys.stderr)
