#!/usr/bin/env python3
"""Build step, run by the pom (antrun, generate-sources) from the project root.

1. Sources: src/main/java and stubs/app, less the files named in build/left-out.txt, into target/app-src.
2. AARs (copied by maven-dependency-plugin to target/aar-files/{main,test}) are unpacked into target/aar/<name>;
   their classes.jar and libs/*.jar are merged into target/classes (test AARs: target/test-classes).
3. Resources: the app's src/main/res and the AARs' res, made readable for Debian's aapt v1
   (see ../shared/build-recipe.md section 4), packaged with aapt into target/resources.ap_;
   R classes are written from aapt's R.txt into target/r-src; Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.miririx.contributor'
R_PACKAGES = ['app.core', 'com.miririx.ui']  # app packages whose code reads R as their own
LSTAR = 0x01010647  # android:lStar (API 35), unknown to aapt's API 29 framework


def sync_sources():
    left_out = set()
    with open('build/left-out.txt') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                left_out.add(line)
    out = os.path.join(T, 'app-src')
    wanted = {}
    for base in ('src/main/java', 'stubs/app'):
        for d, _, files in os.walk(base):
            for n in files:
                p = os.path.join(d, n)
                if p not in left_out:
                    wanted[os.path.relpath(p, base)] = p
    for d, _, files in os.walk(out):
        for n in files:
            p = os.path.join(d, n)
            if os.path.relpath(p, out) not in wanted:
                os.remove(p)
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def merge_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'module-info.class' or n.endswith('MANIFEST.MF') \
                    or re.match(r'META-INF/.*\.(SF|RSA|DSA|EC)$', n):
                continue
            dst = os.path.join(into, n)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, 'wb') as f:
                f.write(z.read(n))


def unpack_aars():
    dirs = []
    for scope, into in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(T, 'aar-files', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            d = os.path.join(T, 'aar', name)
            stamp = d + '.stamp'
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
                shutil.rmtree(d, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(d)
                for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                    if os.path.exists(jar):
                        merge_jar(jar, os.path.join(T, into))
                open(stamp, 'w').close()
            if scope == 'main':
                dirs.append(d)
    return dirs


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', out))


def preprocess(src, dst, known, macros):
    """Copy a res dir, rewriting what aapt v1 can't read."""
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            continue
        out_d = d.replace('navigation', 'xml', 1) if d.startswith('navigation') else d
        for n in sorted(os.listdir(os.path.join(src, d))):
            p = os.path.join(src, d, n)
            q = os.path.join(dst, out_d, n)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not n.endswith('.xml'):
                shutil.copy(p, q)
                continue
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', s, flags=re.S)
            s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            s = s.replace('@navigation/', '@xml/')
            s = re.sub(r'<id (name="[^"]*")\s*/>', r'<item type="id" \1/>', s)
            s = re.sub(r'<dimen (name="[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', s)
            s = re.sub(r'<attr (format="[^"]*") (name="android:[^"]*")', r'<attr \2', s)
            s = re.sub(r'<attr (name="android:[^"]*") format="[^"]*"', r'<attr \1', s)
            unknown = lambda a: a not in known
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
            open(q, 'w', encoding='utf-8').write(s)


def resources(aar_dirs):
    known = framework_attrs()
    res_root = os.path.join(T, 'android-res')
    shutil.rmtree(res_root, ignore_errors=True)
    macros, refs, libs = {}, set(), []
    for d in aar_dirs:
        for v in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for name, val in re.findall(r'<macro name="([^"]*)">(.*?)</macro>', open(v, encoding='utf-8').read(), re.S):
                macros[name] = val.strip()
    sources = [('app', 'src/main/res')] if os.path.isdir('src/main/res') else []
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            sources.append((os.path.basename(d), os.path.join(d, 'res')))
    dirs = []
    for name, src in sources:
        dst = os.path.join(res_root, name)
        preprocess(src, dst, known, macros)
        dirs.append(dst)
        if name != 'app':
            for p in glob.glob(os.path.join(dst, '*', '*.xml')):
                refs.update(re.findall(r'@id/([\w.]+)', open(p, encoding='utf-8').read()))
    ids = os.path.join(res_root, 'zz-ids', 'values')
    os.makedirs(ids)
    with open(os.path.join(ids, 'zz_referenced_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{r}"/>\n' for r in sorted(refs)) + '</resources>\n')
    dirs.append(os.path.dirname(ids))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK,
           '-J', os.path.join(T, 'aapt-gen'), '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    os.makedirs(os.path.join(T, 'aapt-gen'), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit('aapt failed')
    write_r(aar_dirs)


def parse_rtxt(path):
    syms = {}
    for line in open(path):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms


def java_r(package, syms, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for (typ, name), v in sorted(syms.items()):
        by_type.setdefault(typ, []).append((name, v))
    out = [f'package {package};\n\npublic final class R {{']
    for typ, items in sorted(by_type.items()):
        out.append(f'  public static final class {typ} {{')
        for name, (kind, val) in items:
            if kind == 'int[]':
                out.append(f'    {mod} int[] {name} = {val};')
            else:
                out.append(f'    {mod} int {name} = {val};')
        out.append('  }')
    out.append('}\n')
    return '\n'.join(out)


def add_lstar(syms):
    key = ('styleable', 'ColorStateListItem')
    if key in syms and ('styleable', 'ColorStateListItem_android_lStar') not in syms:
        kind, val = syms[key]
        items = [x.strip() for x in val.strip('{} ').split(',') if x.strip()]
        syms[('styleable', 'ColorStateListItem_android_lStar')] = ('int', str(len(items)))
        syms[key] = (kind, '{ ' + ', '.join(items + [hex(LSTAR)]) + ' }')


def write_r(aar_dirs):
    final = parse_rtxt(os.path.join(T, 'R.txt'))
    add_lstar(final)
    for (typ, name) in list(final):
        if typ == 'xml' and name.startswith('nav_'):
            final[('navigation', name)] = final[(typ, name)]
    out = os.path.join(T, 'r-src')
    shutil.rmtree(out, ignore_errors=True)

    def emit(package, syms, is_final):
        d = os.path.join(out, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(java_r(package, syms, is_final))

    for p in [APP_PACKAGE] + R_PACKAGES:
        emit(p, final, True)
    per_pkg = {}
    for d in aar_dirs:
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        syms = per_pkg.setdefault(pkg, {})
        for key, (kind, val) in parse_rtxt(rtxt).items():
            syms[key] = final.get(key, (kind, '{ }' if kind == 'int[]' else '0'))
    for pkg, syms in per_pkg.items():
        if pkg not in [APP_PACKAGE] + R_PACKAGES:
            add_lstar(syms)
            emit(pkg, syms, False)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    sync_sources()
    resources(unpack_aars())
